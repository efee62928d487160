/*
 * Declares the Retrofit contract for the app's server calls, covering matches, news and comments,
 * experts and recommended resources, tasks, coupons, chat, live rooms, login and payment orders.
 * Retrofit generates the implementation. Each call returns an RxJava 2 Observable, so the Retrofit
 * instance needs an RxJava 2 call adapter, and the HTTP request runs when the Observable is
 * subscribed. Callers send data in one of two ways: a request bean, which the configured converter
 * serializes into the body, or a map that Retrofit adds to the URL query. The interface holds no
 * state, and nothing in it makes one call depend on another.
 */
package api;

import com.callatra.qiudashitiyu.bean.BannerRequest;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;
import com.callatra.qiudashitiyu.bean.DeviceInfoRequestBean;
import com.callatra.qiudashitiyu.bean.OneKeyLoginRequestBean;
import com.callatra.qiudashitiyu.bean.OnlinePackageCouponRequestBean;
import com.callatra.qiudashitiyu.bean.ReceiveOnlinePackageCouponRequestBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;
import com.callatra.qiudashitiyu.bean.WxLoginRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageListRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatMessageRequestBean;
import com.callatra.qiudashitiyu.chat.bean.ChatOpenCloseRequestBean;
import com.callatra.qiudashitiyu.match.bean.BasketballStatRequestBean;
import com.callatra.qiudashitiyu.match.bean.CaseResourceListRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchAnalyzeRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchConfigRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchFollowRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.MatchTypeNumRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewLeagueRequestBean;
import com.callatra.qiudashitiyu.match.bean.NewMatchListRequestBean;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexListRequestBean;
import com.callatra.qiudashitiyu.match.bean.UpdateMatchConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.CompleteTaskRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ComposeCouponRequestBean;
import com.callatra.qiudashitiyu.mine.bean.GetInviteCodeRequestBean;
import com.callatra.qiudashitiyu.mine.bean.GoldExchangeRequestBean;
import com.callatra.qiudashitiyu.mine.bean.HelpFriendsRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ModifyBasketballPushConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ModifyFootballPushConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ModifyPushConfigRequestBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.ReceiveGoldRequestBean;
import com.callatra.qiudashitiyu.mine.bean.SignPushRequestBean;
import com.callatra.qiudashitiyu.mine.bean.TaskListRequestBean;
import com.callatra.qiudashitiyu.mine.bean.UserCouponListRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentDetailsRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentReplyReleaseRequestBean;
import com.callatra.qiudashitiyu.news.bean.CommentRequestBean;
import com.callatra.qiudashitiyu.news.bean.FabulousRequestBean;
import com.callatra.qiudashitiyu.news.bean.GetNewsListRequestBean;
import com.callatra.qiudashitiyu.news.bean.NewsTabRequestBean;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsRequestBean;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.AIHistoryResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.AIResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.BuyAvaterRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertByLeagueRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertNearTenRecordRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ExpertRecommendResourceListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowBatchExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertAutoReplayRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.FollowExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.MyFollowExpertListRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.OtherSaleExpertRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RecommendResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.RedManResourceRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceAttentRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceDetailsRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ResourceViewRecordRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.SubscrebeRequestBean;
import com.callatra.qiudashitiyu.recommend.bean.ValorousExpertRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueNumRequestBean;
import com.callatra.qiudashitiyu.special.bean.LeagueResourceRequestBean;
import com.callatra.qiudashitiyu.video.bean.RelatedVideoRequestBean;
import com.callatra.qiudashitiyu.video.bean.VideoListRequestBean;

import java.util.Map;

import io.reactivex.Observable;

import request.EmptyRequestBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Each method binds one server endpoint through the path string in its annotation; renaming a
 * method leaves the endpoint unchanged, and editing the path changes the endpoint. Two path
 * families are mixed here: "app/..." routes, and "index.php?p=...&c=...&do=...&v=2" routes whose
 * target sits in the query string. In this file every "index.php" route is declared with POST and
 * takes a QueryMap, Body appears only under POST, and GET methods take either a QueryMap or nothing.
 * Every method returns Observable<Object>, so the response shape is not checked at compile time and each
 * caller must interpret it.
 */
public interface ApiService {
    /**
     * getMatchConfigInfo and getMatchAttentionList take the same bean type. Either can receive the
     * same MatchConfigRequestBean instance, and only the path decides which server action runs.
     */
    @POST("app/match/getAttentionList")
    Observable<Object> getMatchAttentionList(@Body MatchConfigRequestBean requestBean);

    /**
     * The fixed p, c, do and v parameters stay in the URL, and Retrofit appends the map's entries
     * after them. A map key that repeats one of those names adds a second parameter with that name
     * instead of replacing it. Retrofit turns each Object value into a string, with toString() as
     * the default. It rejects a null key or value with an IllegalArgumentException while building
     * the request, so callers must leave out absent fields.
     */
    @POST("index.php?p=user&c=news&do=getNewsInfoV2&v=2")
    Observable<Object> getNewsInfo(@QueryMap Map<String, Object> map);

    @POST("app/avatar/getBuyAvatar")
    Observable<Object> getBuyAvatar(@Body BuyAvaterRequestBean requestBean);

    /**
     * There are no arguments, so every call requests the same URL. teamValuesList sends a query
     * map to a related list path.
     */
    @GET("app/card/teamValues")
    Observable<Object> getTeamValues();

    /**
     * Shares the news controller and the Map<String, Object> parameter with getNewsInfo. The two
     * URLs differ only in their do value.
     */
    @POST("index.php?p=user&c=news&do=updateViews&v=2")
    Observable<Object> updateNewsViews(@QueryMap Map<String, Object> map);

    /**
     * POST with no parameter, so no caller data is sent. getComposeList has the same form, while
     * composeCoupon in the same task group takes a bean.
     */
    @POST("app/task/getComposeText")
    Observable<Object> getComposeText();

    /**
     * allExpert, redRecord and highProfit all accept ExpertListRequestBean, so a caller can build
     * one bean for any of these lists.
     */
    @POST("app/expert/allExpert")
    Observable<Object> getAllExperts(@Body ExpertListRequestBean requestBean);

    @POST("app/match/basketballStat")
    Observable<Object> getBasketballStat(@Body BasketballStatRequestBean requestBean);

    /**
     * The groupChat methods mix GET (forbidden, getLiveResource, addBlacklist, getRoomUserList,
     * pushResource) with POST (joinRoom, leaveRoom, onMessage). All of them take a query map, so
     * the parameters are in the URL either way, and only the HTTP method differs.
     */
    @GET("app/groupChat/forbidden")
    Observable<Object> forbidGroupChat(@QueryMap Map<String, String> map);

    @POST("app/match/getMatchConfigInfo")
    Observable<Object> getMatchConfigInfo(@Body MatchConfigRequestBean requestBean);

    /**
     * Follows one expert through this bean. batchFolowExpert follows several through
     * FollowBatchExpertRequestBean. follow and cancelFollow under app/chat use a third bean type.
     */
    @POST("app/expert/folowExpert")
    Observable<Object> followExpert(@Body FollowExpertRequestBean requestBean);

    @POST("app/match/futureMatchs")
    Observable<Object> getFutureMatches(@Body LeagueNumRequestBean requestBean);

    /**
     * Takes no arguments. isSign, getSignList and signIn send the same empty request shape, so any
     * user-specific result has to come from something outside this interface.
     */
    @POST("app/task/isSign")
    Observable<Object> isSign();

    /**
     * Unlike no-parameter POST methods such as getUserInfo, this call sends an EmptyRequestBean
     * through the converter as the body. Whatever that class serializes to is what the server
     * receives.
     */
    @POST("app/config/showList")
    Observable<Object> getConfigShowList(@Body EmptyRequestBean emptyRequestBean);

    @POST("app/expert/getEuroByExpertRank")
    Observable<Object> getEuroByExpertRank(@Body ExpertByLeagueRequestBean requestBean);

    /**
     * isSubscribed and subscribeResource take the same SubscrebeRequestBean type. One bean
     * instance can be passed to both, and the path alone separates the query from the action.
     */
    @POST("app/resource/isSubscribe")
    Observable<Object> isSubscribed(@Body SubscrebeRequestBean subscrebeRequestBean);

    @POST("app/banner/lists")
    Observable<Object> getBannerList(@Body BannerRequest bannerRequest);

    /**
     * receiveCoupon and getOnlinePackageCoupons use different bean types. Any value read from the
     * onlinePackage response must be copied by the caller into a
     * ReceiveOnlinePackageCouponRequestBean.
     */
    @POST("app/coupon/receiveCoupon")
    Observable<Object> receiveCoupon(@Body ReceiveOnlinePackageCouponRequestBean requestBean);

    @GET("app/groupChat/getLiveResource")
    Observable<Object> getGroupChatLiveResource(@QueryMap Map<String, String> map);

    @POST("app/coupon/onlinePackage")
    Observable<Object> getOnlinePackageCoupons(@Body OnlinePackageCouponRequestBean requestBean);

    @POST("app/resource/resourceSubscribe")
    Observable<Object> subscribeResource(@Body SubscrebeRequestBean subscrebeRequestBean);

    /**
     * This is the only path under "admin/". It carries a fixed time=1 query parameter, so every
     * call sends that value, and changing it means editing the annotation.
     */
    @POST("admin/expert/refreshRedMan?time=1")
    Observable<Object> refreshRedMan(@Body EmptyRequestBean emptyRequestBean);

    @POST("app/special/getAllCoverList")
    Observable<Object> getAllCoverList(@Body EmptyRequestBean requestBodyNull);

    /**
     * Takes the same ExpertNearTenRecordRequestBean as getNearTenRecord, so both endpoints can be
     * fed from one bean.
     */
    @POST("app/betrecord/expertStatChartV2")
    Observable<Object> getExpertStatChart(@Body ExpertNearTenRecordRequestBean requestBean);

    /**
     * joinRoom and leaveRoom are POSTs whose only input is the query map. No body comes from the
     * caller, and the room parameters go in the URL.
     */
    @POST("app/groupChat/joinRoom")
    Observable<Object> joinGroupChatRoom(@QueryMap Map<String, String> map);

    @POST("app/match/getNewMatchList")
    Observable<Object> getNewMatchList(@Body NewMatchListRequestBean requestBean);

    /**
     * The login routes (wxLogin, flashLogin, login and bindPhone) each take their own bean type.
     * The compiler checks each route's fields separately, and one login bean cannot be passed to
     * another route.
     */
    @POST("app/login/wxLogin")
    Observable<Object> wxLogin(@Body WxLoginRequestBean requestBean);

    @POST("app/resource/caseList")
    Observable<Object> getCaseList(@Body CaseResourceListRequestBean caseResourceListRequestBean);

    @POST("app/comment/releaseComent")
    Observable<Object> releaseComment(@Body CommentReleaseRequestBean commentReleaseRequestBean);

    /**
     * POST with no parameters, so the request carries no caller data.
     */
    @POST("app/user/userInfo")
    Observable<Object> getUserInfo();

    /**
     * Sends an EmptyRequestBean body. The request holds only what that class serializes, and no
     * account identifier is passed here.
     */
    @POST("app/user/cancelAccount")
    Observable<Object> cancelAccount(@Body EmptyRequestBean emptyRequestBean);

    @POST("app/expert/getRecommandExpertList")
    Observable<Object> getRecommendExpertList(@Body ValorousExpertRequestBean requestBean);

    /**
     * Screen-index filters are set only through ScreenIndexListRequestBean. The server receives
     * whatever fields the converter writes from it.
     */
    @POST("app/match/screenIndexList")
    Observable<Object> getScreenIndexList(@Body ScreenIndexListRequestBean requestBean);

    @POST("app/comment/commentList")
    Observable<Object> getCommentList(@Body CommentRequestBean requestBean);

    @POST("app/news/getCategoryList")
    Observable<Object> getCategoryList(@Body NewsTabRequestBean requestBean);

    @POST("app/comment/commentReply")
    Observable<Object> replyComment(@Body CommentReplyReleaseRequestBean commentReplyReleaseRequestBean);

    @POST("app/match/getResourceByLeague")
    Observable<Object> getResourceByLeague(@Body EmptyRequestBean emptyRequestBean);

    /**
     * An "app/" POST route that uses a string map instead of a bean. Its keys are not checked
     * against a type, and every value must already be a String.
     */
    @POST("app/resource/newRecommendList")
    Observable<Object> getNewRecommendList(@QueryMap Map<String, String> map);

    /**
     * Takes part in the payment flow but sits in the "app/" path family. It does not use index.php
     * like createUnifiedOrder, vcOrder and orderInsufBce.
     */
    @POST("app/order/checkOrderStatus")
    Observable<Object> checkOrderStatus(@QueryMap Map<String, String> map);

    @POST("app/news/getVideoList")
    Observable<Object> getVideoList(@Body VideoListRequestBean requestBean);

    @POST("app/special/getLeagueSpecialInfo")
    Observable<Object> getLeagueSpecialInfo(@Body LeagueNumRequestBean requestBean);

    @POST("app/coupon/userCoupons")
    Observable<Object> getUserCoupons(@Body UserCouponListRequestBean requestBean);

    /**
     * This is an "app/" route that takes a QueryMap instead of a bean, so its keys are set by the
     * caller and are not checked against a type.
     */
    @POST("app/resource/getAttentionList")
    Observable<Object> getResourceAttentionList(@QueryMap Map<String, String> map);

    /**
     * A GET with an Object-valued map. Numbers and other values are turned into strings by
     * Retrofit before they are added to the query.
     */
    @GET("app/resource/getExpertRecordResourceList")
    Observable<Object> getExpertRecordResourceList(@QueryMap Map<String, Object> map);

    /**
     * matchLineup, soccerLiveInfo and basketballLiveInfo share MatchNumRequestBean. The sport or
     * view is picked only by the path, not by the bean.
     */
    @POST("app/match/matchLineup")
    Observable<Object> getMatchLineup(@Body MatchNumRequestBean requestBean);

    @POST("app/task/getInviteCode")
    Observable<Object> getInviteCode(@Body GetInviteCodeRequestBean requestBean);

    @POST("app/expert/expertInfo")
    Observable<Object> getExpertInfo(@Body ExpertDetailsRequestBean requestBean);

    @GET("app/card/myCardList")
    Observable<Object> getMyCardList(@QueryMap Map<String, String> map);

    @POST("app/login/sendMessage")
    Observable<Object> sendMessage(@Body SendMessageRequestBean sendMessageRequestBean);

    @POST("app/betrecord/nearTenRecord")
    Observable<Object> getNearTenRecord(@Body ExpertNearTenRecordRequestBean requestBean);

    @POST("app/expert/leagueTopThree")
    Observable<Object> getLeagueTopThree(@Body ExpertDetailsRequestBean requestBean);

    @POST("app/task/getSignList")
    Observable<Object> getSignList();

    /**
     * One of three routes under the pay controller, along with vcOrder and orderInsufBce. They
     * differ only by do value and all take a string map.
     */
    @POST("index.php?p=user&c=pay&do=unifiedOrder&v=2")
    Observable<Object> createUnifiedOrder(@QueryMap Map<String, String> map);

    @GET("app/groupChat/addBlacklist")
    Observable<Object> addGroupChatBlacklist(@QueryMap Map<String, String> map);

    @POST("app/task/sign")
    Observable<Object> signIn();

    @POST("app/resource/getAiHistoryResource")
    Observable<Object> getAiHistoryResource(@Body AIHistoryResourceRequestBean aIHistoryResourceRequestBean);

    @POST("app/groupChat/leaveRoom")
    Observable<Object> leaveGroupChatRoom(@QueryMap Map<String, String> map);

    @POST("app/expert/hitRate")
    Observable<Object> getHitRate(@Body HitRateExpertListRequestBean requestBean);

    @POST("app/groupChat/onMessage")
    Observable<Object> onGroupChatMessage(@QueryMap Map<String, String> map);

    /**
     * Device requests span both path families and both input styles: checkDevice uses index.php
     * with a map, uploadDeviceInfo takes a bean, updateDevice uses an app/ route with a map, and
     * setJGInfo is a GET with a map.
     */
    @POST("index.php?p=user&c=user&do=checkDevice&v=2")
    Observable<Object> checkDevice(@QueryMap Map<String, String> map);

    @GET("app/groupChat/getRoomUserList")
    Observable<Object> getRoomUserList(@QueryMap Map<String, String> map);

    @POST("app/resource/viewRecord")
    Observable<Object> recordResourceView(@Body ResourceViewRecordRequestBean resourceViewRecordRequestBean);

    @POST("app/expert/redRecord")
    Observable<Object> getRedRecord(@Body ExpertListRequestBean requestBean);

    @POST("app/resource/followExpertResource")
    Observable<Object> getFollowExpertResources(@Body MyFollowExpertListRequestBean requestBean);

    @POST("app/news/newsListRelated")
    Observable<Object> getRelatedNewsList(@Body RelatedNewsRequestBean relatedNewsRequestBean);

    /**
     * getMatchInfo and getMatchInjury take MatchTypeNumRequestBean. This is a different type from
     * MatchNumRequestBean, so the two groups of match calls cannot swap beans.
     */
    @POST("app/match/matchInfo")
    Observable<Object> getMatchInfo(@Body MatchTypeNumRequestBean requestBean);

    @POST("app/resource/getExpertResourceListV2")
    Observable<Object> getExpertResourceList(@Body ExpertRecommendResourceListRequestBean requestBean);

    @POST("app/deviceInfo")
    Observable<Object> uploadDeviceInfo(@Body DeviceInfoRequestBean requestBean);

    /**
     * A GET with no parameters. Each subscription sends an identical request, and any difference
     * between draws comes from the server.
     */
    @GET("app/card/drawCard")
    Observable<Object> drawCard();

    @POST("app/match/attentMatch")
    Observable<Object> attentMatch(@Body MatchFollowRequestBean requestBean);

    /**
     * openChat and closeChat share ChatOpenCloseRequestBean. The same bean can open and later
     * close a chat, and the path chooses the action.
     */
    @POST("app/chat/openChat")
    Observable<Object> openChat(@Body ChatOpenCloseRequestBean requestBean);

    @POST("app/expert/specialtyLeague")
    Observable<Object> getSpecialtyLeague(@Body ExpertDetailsRequestBean requestBean);

    @POST("app/task/helpFriends")
    Observable<Object> helpFriends(@Body HelpFriendsRequestBean requestBean);

    /**
     * getCommentInfo and getReplyList take the same CommentDetailsRequestBean, so one comment's
     * details and its replies are requested with identical bean data.
     */
    @POST("app/comment/commentInfo")
    Observable<Object> getCommentInfo(@Body CommentDetailsRequestBean requestBean);

    @POST("app/match/matchInjury")
    Observable<Object> getMatchInjury(@Body MatchTypeNumRequestBean requestBean);

    @POST("app/user/updatePush")
    Observable<Object> updatePush(@Body SignPushRequestBean signPushRequestBean);

    /**
     * The video view counter uses the index.php family with an Object-valued map. The related
     * video lists use app/news routes with beans.
     */
    @POST("index.php?p=user&c=video&do=viewVideo&v=2")
    Observable<Object> viewVideo(@QueryMap Map<String, Object> map);

    @POST("app/task/getComposeList")
    Observable<Object> getComposeList();

    @POST("app/match/standings")
    Observable<Object> getStandings(@Body LeagueNumRequestBean requestBean);

    @POST("app/report/submitReport")
    Observable<Object> submitReport(@Body SubmitReportRequestBean requestBean);

    @POST("app/resource/buyList")
    Observable<Object> getBuyList(@Body MyBuyListRequestBean requestBean);

    @POST("index.php?p=user&c=login&do=updateUserInfo&v=2")
    Observable<Object> updateUserInfo(@QueryMap Map<String, String> map);

    /**
     * modifyPushConfig, modifyBasketballPushConfig and modifyFootballPushConfig all post to this
     * same URL. The only difference between the three requests is which bean class is serialized
     * into the body.
     */
    @POST("app/user/modifyPushConfig")
    Observable<Object> modifyPushConfig(@Body ModifyPushConfigRequestBean requestBean);

    @POST("app/match/getNewLeague")
    Observable<Object> getNewLeague(@Body NewLeagueRequestBean requestBean);

    @POST("app/comment/replyList")
    Observable<Object> getReplyList(@Body CommentDetailsRequestBean requestBean);

    @POST("app/news/relatedVideos")
    Observable<Object> getRelatedVideos(@Body RelatedVideoRequestBean requestBean);

    @POST("app/expert/getLeagueByExpertRank")
    Observable<Object> getLeagueByExpertRank(@Body ExpertByLeagueRequestBean requestBean);

    /**
     * A single path with no controller segment. Its FabulousRequestBean body carries all the
     * input.
     */
    @POST("app/fabulous")
    Observable<Object> submitFabulous(@Body FabulousRequestBean requestBean);

    @POST("app/user/updateDevice")
    Observable<Object> updateDevice(@QueryMap Map<String, String> map);

    @POST("app/resource/recommendListV2")
    Observable<Object> getRecommendList(@Body RecommendResourceRequestBean requestBean);

    @POST("app/expert/myExpertList")
    Observable<Object> getMyExpertList(@Body MyFollowExpertListRequestBean myFollowExpertListRequestBean);

    @POST("app/chat/closeChat")
    Observable<Object> closeChat(@Body ChatOpenCloseRequestBean requestBean);

    @POST("app/expert/otherSale")
    Observable<Object> OtherSale(@Body OtherSaleExpertRequestBean requestBody);

    /**
     * Direct chat messages go as a bean body, while onGroupChatMessage sends group messages as
     * query parameters. The two are built differently even though their paths end the same way.
     */
    @POST("app/chat/onMessage")
    Observable<Object> onChatMessage(@Body ChatMessageRequestBean requestBody);

    @POST("app/resource/getFreeBet")
    Observable<Object> getFreeBet(@Body EmptyRequestBean requestBody);

    @POST("index.php?p=user&c=vc&do=getBuyConfig&v=2")
    Observable<Object> getBuyConfig(@QueryMap Map<String, String> map);

    @GET("app/card/worldCupTaskList")
    Observable<Object> getWorldCupTaskList();

    @POST("index.php?p=user&c=pay&do=vcOrder&v=2")
    Observable<Object> vcOrder(@QueryMap Map<String, String> map);

    /**
     * Sets the status through ResourceAttentRequestBean. getResourceAttentionList reads the list
     * from a different path and uses a string map instead.
     */
    @POST("app/resource/setAttentStatus")
    Observable<Object> setAttentStatus(@Body ResourceAttentRequestBean requestBean);

    @POST("app/expert/highProfit")
    Observable<Object> highProfit(@Body ExpertListRequestBean requestBean);

    @POST("app/news/newsList")
    Observable<Object> newsList(@Body GetNewsListRequestBean requestBean);

    @POST("app/expert/batchFollowExpert")
    Observable<Object> batchFolowExpert(@Body FollowBatchExpertRequestBean requestBean);

    @POST("app/screen/getOpenScreenInfo")
    Observable<Object> getOpenScreenInfo(@Body EmptyRequestBean requestBody);

    /**
     * Posts to completeTask. The Java name and the path segment differ, so a search by path finds
     * this method as compileTask.
     */
    @POST("app/task/completeTask")
    Observable<Object> compileTask(@Body CompleteTaskRequestBean requestBody);

    @POST("app/user/modifyPushConfig")
    Observable<Object> modifyBasketballPushConfig(@Body ModifyBasketballPushConfigRequestBean requestBody);

    @POST("app/user/autograph")
    Observable<Object> autograph();

    @POST("app/chat/follow")
    Observable<Object> follow(@Body FollowExpertAutoReplayRequestBean requestBody);

    @POST("app/match/soccerLiveInfo")
    Observable<Object> soccerLiveInfo(@Body MatchNumRequestBean requestBody);

    @POST("app/expert/recommendExpert")
    Observable<Object> recommendExpert(@Body EmptyRequestBean requestBody);

    @POST("app/match/basketballLiveInfo")
    Observable<Object> basketballLiveInfo(@Body MatchNumRequestBean requestBody);

    @POST("app/expert/getAiExpert")
    Observable<Object> getAiExpert(@Body EmptyRequestBean requestBody);

    @POST("app/resource/aiResourceRule")
    Observable<Object> aiResourceRule(@Body EmptyRequestBean requestBody);

    /**
     * aiResource and aiExpertStat take the same AIResourceRequestBean, and one bean can drive both
     * requests.
     */
    @POST("app/resource/getAiResource")
    Observable<Object> aiResource(@Body AIResourceRequestBean requestBody);

    @POST("app/resource/getAiExpertStat")
    Observable<Object> aiExpertStat(@Body AIResourceRequestBean requestBody);

    @POST("app/login/flashLogin")
    Observable<Object> flashLogin(@Body OneKeyLoginRequestBean requestBody);

    @POST("app/expert/redMan")
    Observable<Object> redMan(@Body EmptyRequestBean requestBody);

    @POST("app/login/login")
    Observable<Object> login(@Body RequestLoginBean requestBody);

    @POST("app/login/bind")
    Observable<Object> bindPhone(@Body BindPhoneRequestBean requestBody);

    @POST("app/task/getTaskList")
    Observable<Object> getTaskList(@Body TaskListRequestBean requestBody);

    @POST("app/task/receiveGold")
    Observable<Object> receiveGold(@Body ReceiveGoldRequestBean requestBody);

    @POST("app/task/hasHelp")
    Observable<Object> hasHelp();

    /**
     * Uses RedManRequestBean, while getRedManResource uses RedManResourceRequestBean and redMan
     * sends only an EmptyRequestBean.
     */
    @POST("app/expert/soccerBasketRecommend")
    Observable<Object> soccerBasketRecommend(@Body RedManRequestBean requestBody);

    @POST("app/task/composeCoupon")
    Observable<Object> composeCoupon(@Body ComposeCouponRequestBean requestBody);

    @POST("index.php?p=user&c=pay&do=orderInsufBce&v=2")
    Observable<Object> orderInsufBce(@QueryMap Map<String, String> map);

    /**
     * The only index.php route whose p value is console. Every other index.php path here uses
     * p=user.
     */
    @POST("index.php?p=console&c=pushmsg&do=msgcenter&v=2")
    Observable<Object> msgcenter(@QueryMap Map<String, String> map);

    @POST("app/resource/getEuroRecommendList")
    Observable<Object> euroRecommendList(@Body LeagueResourceRequestBean requestBody);

    @POST("app/resource/resourceInfo")
    Observable<Object> resourceInfo(@Body ResourceDetailsRequestBean requestBody);

    /**
     * Takes no parameters, unlike the modifyPushConfig variants, which send a bean body to a
     * different path.
     */
    @POST("app/user/pushConfigInfo")
    Observable<Object> pushConfigInfo();

    /**
     * The app/ai methods are all GETs with Object-valued query maps, except getAiRate, which takes
     * no parameters.
     */
    @GET("app/ai/getHistory")
    Observable<Object> getHistory(@QueryMap Map<String, Object> map);

    @GET("app/ai/getOdds")
    Observable<Object> getOdds(@QueryMap Map<String, Object> map);

    @GET("app/ai/getModelInfo")
    Observable<Object> getModelInfo(@QueryMap Map<String, Object> map);

    @GET("app/ai/getAiRate")
    Observable<Object> getAiRate();

    @GET("app/ai/getLeagueCount")
    Observable<Object> getLeagueCount(@QueryMap Map<String, Object> map);

    @GET("app/ai/leagueRecordByMonth")
    Observable<Object> getLeagueRecordByMonth(@QueryMap Map<String, Object> map);

    @GET("app/ai/oldRecord")
    Observable<Object> getOldRecord(@QueryMap Map<String, Object> map);

    @GET("app/ai/modelRace")
    Observable<Object> getModelRace(@QueryMap Map<String, Object> map);

    @GET("app/ai/getHistoryDetail")
    Observable<Object> getHistoryDetail(@QueryMap Map<String, Object> map);

    /**
     * Uses a string map, unlike the app/ai GETs around it, so callers must convert numbers to
     * strings before adding them.
     */
    @GET("app/card/getTeamValuesList")
    Observable<Object> teamValuesList(@QueryMap Map<String, String> map);

    @GET("app/ai/getResourceAiInfo")
    Observable<Object> getResourceAiInfo(@QueryMap Map<String, Object> map);

    @GET("app/ai/getResourceAiList")
    Observable<Object> getResourceAiList(@QueryMap Map<String, Object> map);

    /**
     * The expert statistics GETs take Object-valued maps. Values such as numeric ids can go in
     * directly and are turned into strings by Retrofit.
     */
    @GET("app/expert/getExpertRecordTotal")
    Observable<Object> getExpertRecordTotalInMatch(@QueryMap Map<String, Object> map);

    @GET("app/expert/expertFans")
    Observable<Object> getExpertFans(@QueryMap Map<String, Object> map);

    @GET("app/expert/searchExpert")
    Observable<Object> searchExpert(@QueryMap Map<String, Object> map);

    /**
     * Reaches the expert controller through index.php. The other expert lists use app/expert
     * routes with beans or GET maps.
     */
    @POST("index.php?p=user&c=expert&do=hotExpert&v=2")
    Observable<Object> hotExpert(@QueryMap Map<String, String> map);

    //获取专家在各赛事的推荐
    @GET("app/expert/getExpertLeagueRecord")
    public Observable<Object> getExpertLeagueRecord(@QueryMap Map<String, Object> map);

    //获取专家月历
    @GET("app/expert/getExpertMonthRecord")
    public Observable<Object> getExpertMonthRecord(@QueryMap Map<String, Object> map);

    //获取专家等级列表
    @GET("app/expert/expertLevelList")
    public Observable<Object> expertLevelList(@QueryMap Map<String, String> map);

    /**
     * Takes no parameters, unlike expertLevelList, which sends a string map.
     */
    @GET("app/expert/expertLevelConfig")
    public Observable<Object> expertLevelConfig();

    /**
     * All app/live methods take a string map, whether they are GET or POST. Query strings carry
     * every parameter for the live module.
     */
    @GET("app/live/getLiveInfo")
    public Observable<Object> getLiveInfo(@QueryMap Map<String, String> map);

    //关播
    @GET("app/live/closeLive")
    public Observable<Object> closeLive(@QueryMap Map<String, String> map);

    //开播
    @GET("app/live/liveStart")
    public Observable<Object> liveStart(@QueryMap Map<String, String> map);

    //获取开播配置
    @GET("app/live/liveSet")
    public Observable<Object> liveSet(@QueryMap Map<String, String> map);

    //点赞
    @GET("app/live/liveLikes")
    public Observable<Object> liveLikes(@QueryMap Map<String, String> map);

    /**
     * This is the only "app/live" method declared with POST; the others use GET. The annotation
     * kind is chosen per endpoint, not per module.
     */
    @POST("app/live/getLiveList")
    public Observable<Object> getLiveList(@QueryMap Map<String, String> map);

    /**
     * A GET whose map goes into the URL. Any text it carries is URL-encoded by Retrofit.
     */
    @GET("app/live/notice")
    public Observable<Object> liveNotice(@QueryMap Map<String, String> map);

    //world
    @GET("app/card/getWorldCupConfig")
    public Observable<Object> getWorldCupConfig(@QueryMap Map<String, String> map);

    /**
     * A GET under groupChat. Like the other groupChat calls, its parameters go only in the query.
     */
    @GET("app/groupChat/pushResource")
    public Observable<Object> pushResource(@QueryMap Map<String, String> map);


    /**
     * A GET whose map values must be Strings. Retrofit rejects a null value before the request is
     * sent.
     */
    @GET("app/user/setJGInfo")
    public Observable<Object> setJGInfo(@QueryMap Map<String, String> map);

    /**
     * Requests the upload token through the file controller on index.php. The file upload that
     * uses the token is not made through this interface.
     */
    @POST("index.php?p=user&c=file&do=getUploadToken&v=2")
    Observable<Object> getUploadToken(@QueryMap Map<String, String> map);

    /**
     * POST with no parameters. getBuyAvatar in the same avatar group takes a BuyAvaterRequestBean.
     */
    @POST("app/avatar/getAvatarList")
    Observable<Object> getAvatarList();

    @POST("app/match/matchanalyze")
    Observable<Object> getMatchAnalyze(@Body MatchAnalyzeRequestBean requestBean);

    @POST("app/chat/cancel")
    Observable<Object> cancelFollow(@Body FollowExpertAutoReplayRequestBean requestBody);

    /**
     * feedback and submitComplaint share the complaint controller and Object-valued maps. Their
     * text goes in the URL query rather than a body, so long text lengthens the URL, which HTTP
     * servers commonly cap.
     */
    @POST("index.php?p=user&c=complaint&do=feedback&v=2")
    Observable<Object> feedback(@QueryMap Map<String, Object> map);

    @POST("app/expert/redManResource")
    Observable<Object> getRedManResource(@Body RedManResourceRequestBean requestBean);

    @POST("app/task/goldExchange")
    Observable<Object> goldExchange(@Body GoldExchangeRequestBean requestBean);

    @POST("app/user/modifyPushConfig")
    Observable<Object> modifyFootballPushConfig(@Body ModifyFootballPushConfigRequestBean requestBody);

    @POST("app/task/getGoldExchange")
    Observable<Object> getGoldExchange();

    /**
     * Pages through chat messages with ChatMessageListRequestBean. Sending a message goes through
     * onChatMessage with ChatMessageRequestBean.
     */
    @POST("app/chat/messageList")
    Observable<Object> getChatMessageList(@Body ChatMessageListRequestBean requestBean);

    @POST("app/report/getReportCate")
    Observable<Object> getReportCategory(@Body EmptyRequestBean requestBody);

    /**
     * Writes match settings with UpdateMatchConfigRequestBean. getMatchConfigInfo reads them with
     * MatchConfigRequestBean, so reading and writing use different bean types.
     */
    @POST("app/match/updateMatchConfig")
    Observable<Object> updateMatchConfig(@Body UpdateMatchConfigRequestBean requestBean);

    @POST("index.php?p=user&c=complaint&do=submit&v=2")
    Observable<Object> submitComplaint(@QueryMap Map<String, Object> map);
}
