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

import nb.e_2;

import request.EmptyRequestBean;

import ze.a_2;
import ze.n_2;
import ze.o_2;
import ze.u_2;

/**
 * Each method binds one server endpoint through the path string in its annotation; renaming a
 * method leaves the endpoint unchanged, and editing the path changes the endpoint. Two path
 * families are mixed here: "app/..." routes, and "index.php?p=...&c=...&do=...&v=2" routes whose
 * target sits in the query string. In this file every "index.php" route is declared with n_2 and
 * takes a u_2 Map, a_2 appears only under n_2, and o_2 methods take either a u_2 Map or nothing.
 * Every method returns e_2<Object>, so the response shape is not checked at compile time and each
 * caller must interpret it.
 */
public interface ApiService {
    /**
     * Same last segment as getResourceAttentionList ("app/resource/getAttentionList"), but a
     * different module and request shape. It shares MatchConfigRequestBean with
     * getMatchConfigInfo, so a field added for one is also sent by the other.
     */
    @n_2("app/match/getAttentionList")
    e_2<Object> getMatchAttentionList(@a_2 MatchConfigRequestBean requestBean);

    /**
     * The "v=2" suffix belongs to the route string itself. Every "index.php" route here carries
     * it, so a new route of this family has to include it too.
     */
    @n_2("index.php?p=user&c=news&do=getNewsInfoV2&v=2")
    e_2<Object> getNewsInfo(@u_2 Map<String, Object> map);

    @n_2("app/avatar/getBuyAvatar")
    e_2<Object> getBuyAvatar(@a_2 BuyAvaterRequestBean requestBean);

    /**
     * This has no parameters, unlike teamValuesList ("app/card/getTeamValuesList"), which takes a
     * map.
     */
    @o_2("app/card/teamValues")
    e_2<Object> getTeamValues();

    @n_2("index.php?p=user&c=news&do=updateViews&v=2")
    e_2<Object> updateNewsViews(@u_2 Map<String, Object> map);

    @n_2("app/task/getComposeText")
    e_2<Object> getComposeText();

    /**
     * ExpertListRequestBean is shared with getRedRecord and highProfit.
     */
    @n_2("app/expert/allExpert")
    e_2<Object> getAllExperts(@a_2 ExpertListRequestBean requestBean);

    @n_2("app/match/basketballStat")
    e_2<Object> getBasketballStat(@a_2 BasketballStatRequestBean requestBean);

    @o_2("app/groupChat/forbidden")
    e_2<Object> forbidGroupChat(@u_2 Map<String, String> map);

    @n_2("app/match/getMatchConfigInfo")
    e_2<Object> getMatchConfigInfo(@a_2 MatchConfigRequestBean requestBean);

    @n_2("app/expert/folowExpert")
    e_2<Object> followExpert(@a_2 FollowExpertRequestBean requestBean);

    /**
     * LeagueNumRequestBean is shared with getLeagueSpecialInfo and getStandings.
     */
    @n_2("app/match/futureMatchs")
    e_2<Object> getFutureMatches(@a_2 LeagueNumRequestBean requestBean);

    @n_2("app/task/isSign")
    e_2<Object> isSign();

    /**
     * Methods that take an EmptyRequestBean differ from the no-parameter methods such as
     * getUserInfo. Their callers must supply the bean, and an existing signature cannot be swapped
     * for the other form without changing those callers.
     */
    @n_2("app/config/showList")
    e_2<Object> getConfigShowList(@a_2 EmptyRequestBean emptyRequestBean);

    /**
     * This shares ExpertByLeagueRequestBean with getLeagueByExpertRank.
     */
    @n_2("app/expert/getEuroByExpertRank")
    e_2<Object> getEuroByExpertRank(@a_2 ExpertByLeagueRequestBean requestBean);

    /**
     * This check and subscribeResource share SubscrebeRequestBean, so the bean has to carry the
     * fields both endpoints read.
     */
    @n_2("app/resource/isSubscribe")
    e_2<Object> isSubscribed(@a_2 SubscrebeRequestBean subscrebeRequestBean);

    @n_2("app/banner/lists")
    e_2<Object> getBannerList(@a_2 BannerRequest bannerRequest);

    @n_2("app/coupon/receiveCoupon")
    e_2<Object> receiveCoupon(@a_2 ReceiveOnlinePackageCouponRequestBean requestBean);

    @o_2("app/groupChat/getLiveResource")
    e_2<Object> getGroupChatLiveResource(@u_2 Map<String, String> map);

    @n_2("app/coupon/onlinePackage")
    e_2<Object> getOnlinePackageCoupons(@a_2 OnlinePackageCouponRequestBean requestBean);

    @n_2("app/resource/resourceSubscribe")
    e_2<Object> subscribeResource(@a_2 SubscrebeRequestBean subscrebeRequestBean);

    /**
     * "time=1" is part of the fixed path, so every call sends it and callers cannot change or omit
     * it.
     */
    @n_2("admin/expert/refreshRedMan?time=1")
    e_2<Object> refreshRedMan(@a_2 EmptyRequestBean emptyRequestBean);

    @n_2("app/special/getAllCoverList")
    e_2<Object> getAllCoverList(@a_2 EmptyRequestBean requestBodyNull);

    /**
     * This shares ExpertNearTenRecordRequestBean with getNearTenRecord.
     */
    @n_2("app/betrecord/expertStatChartV2")
    e_2<Object> getExpertStatChart(@a_2 ExpertNearTenRecordRequestBean requestBean);

    @n_2("app/groupChat/joinRoom")
    e_2<Object> joinGroupChatRoom(@u_2 Map<String, String> map);

    @n_2("app/match/getNewMatchList")
    e_2<Object> getNewMatchList(@a_2 NewMatchListRequestBean requestBean);

    @n_2("app/login/wxLogin")
    e_2<Object> wxLogin(@a_2 WxLoginRequestBean requestBean);

    @n_2("app/resource/caseList")
    e_2<Object> getCaseList(@a_2 CaseResourceListRequestBean caseResourceListRequestBean);

    @n_2("app/comment/releaseComent")
    e_2<Object> releaseComment(@a_2 CommentReleaseRequestBean commentReleaseRequestBean);

    @n_2("app/user/userInfo")
    e_2<Object> getUserInfo();

    @n_2("app/user/cancelAccount")
    e_2<Object> cancelAccount(@a_2 EmptyRequestBean emptyRequestBean);

    @n_2("app/expert/getRecommandExpertList")
    e_2<Object> getRecommendExpertList(@a_2 ValorousExpertRequestBean requestBean);

    @n_2("app/match/screenIndexList")
    e_2<Object> getScreenIndexList(@a_2 ScreenIndexListRequestBean requestBean);

    @n_2("app/comment/commentList")
    e_2<Object> getCommentList(@a_2 CommentRequestBean requestBean);

    @n_2("app/news/getCategoryList")
    e_2<Object> getCategoryList(@a_2 NewsTabRequestBean requestBean);

    @n_2("app/comment/commentReply")
    e_2<Object> replyComment(@a_2 CommentReplyReleaseRequestBean commentReplyReleaseRequestBean);

    @n_2("app/match/getResourceByLeague")
    e_2<Object> getResourceByLeague(@a_2 EmptyRequestBean emptyRequestBean);

    @n_2("app/resource/newRecommendList")
    e_2<Object> getNewRecommendList(@u_2 Map<String, String> map);

    /**
     * This is the "app/" route for order status, while order creation goes through the "index.php"
     * family. The two families differ in parameter style.
     */
    @n_2("app/order/checkOrderStatus")
    e_2<Object> checkOrderStatus(@u_2 Map<String, String> map);

    @n_2("app/news/getVideoList")
    e_2<Object> getVideoList(@a_2 VideoListRequestBean requestBean);

    @n_2("app/special/getLeagueSpecialInfo")
    e_2<Object> getLeagueSpecialInfo(@a_2 LeagueNumRequestBean requestBean);

    @n_2("app/coupon/userCoupons")
    e_2<Object> getUserCoupons(@a_2 UserCouponListRequestBean requestBean);

    /**
     * This is an "app/" route that takes a u_2 Map instead of a bean, so its keys are set by the
     * caller and are not checked against a type.
     */
    @n_2("app/resource/getAttentionList")
    e_2<Object> getResourceAttentionList(@u_2 Map<String, String> map);

    /**
     * The value type is Object, so numbers and other non-string values can be passed. Switching a
     * method between Map<String, Object> and Map<String, String> changes what every caller may put
     * in the map.
     */
    @o_2("app/resource/getExpertRecordResourceList")
    e_2<Object> getExpertRecordResourceList(@u_2 Map<String, Object> map);

    /**
     * MatchNumRequestBean is shared with soccerLiveInfo and basketballLiveInfo.
     * MatchTypeNumRequestBean is a separate type, used by getMatchInfo and getMatchInjury.
     */
    @n_2("app/match/matchLineup")
    e_2<Object> getMatchLineup(@a_2 MatchNumRequestBean requestBean);

    @n_2("app/task/getInviteCode")
    e_2<Object> getInviteCode(@a_2 GetInviteCodeRequestBean requestBean);

    /**
     * ExpertDetailsRequestBean is also the parameter of getLeagueTopThree and getSpecialtyLeague.
     * A field change reaches all three endpoints.
     */
    @n_2("app/expert/expertInfo")
    e_2<Object> getExpertInfo(@a_2 ExpertDetailsRequestBean requestBean);

    @o_2("app/card/myCardList")
    e_2<Object> getMyCardList(@u_2 Map<String, String> map);

    @n_2("app/login/sendMessage")
    e_2<Object> sendMessage(@a_2 SendMessageRequestBean sendMessageRequestBean);

    @n_2("app/betrecord/nearTenRecord")
    e_2<Object> getNearTenRecord(@a_2 ExpertNearTenRecordRequestBean requestBean);

    @n_2("app/expert/leagueTopThree")
    e_2<Object> getLeagueTopThree(@a_2 ExpertDetailsRequestBean requestBean);

    @n_2("app/task/getSignList")
    e_2<Object> getSignList();

    /**
     * Payment routes (unifiedOrder, vcOrder, orderInsufBce) all take string-only maps. Their keys
     * are built by the caller.
     */
    @n_2("index.php?p=user&c=pay&do=unifiedOrder&v=2")
    e_2<Object> createUnifiedOrder(@u_2 Map<String, String> map);

    @o_2("app/groupChat/addBlacklist")
    e_2<Object> addGroupChatBlacklist(@u_2 Map<String, String> map);

    @n_2("app/task/sign")
    e_2<Object> signIn();

    @n_2("app/resource/getAiHistoryResource")
    e_2<Object> getAiHistoryResource(@a_2 AIHistoryResourceRequestBean aIHistoryResourceRequestBean);

    @n_2("app/groupChat/leaveRoom")
    e_2<Object> leaveGroupChatRoom(@u_2 Map<String, String> map);

    @n_2("app/expert/hitRate")
    e_2<Object> getHitRate(@a_2 HitRateExpertListRequestBean requestBean);

    /**
     * This is the group-chat counterpart of onChatMessage ("app/chat/onMessage"). The two differ
     * in module and parameter style, a map here and a bean there, so they are not interchangeable.
     */
    @n_2("app/groupChat/onMessage")
    e_2<Object> onGroupChatMessage(@u_2 Map<String, String> map);

    @n_2("index.php?p=user&c=user&do=checkDevice&v=2")
    e_2<Object> checkDevice(@u_2 Map<String, String> map);

    @o_2("app/groupChat/getRoomUserList")
    e_2<Object> getRoomUserList(@u_2 Map<String, String> map);

    @n_2("app/resource/viewRecord")
    e_2<Object> recordResourceView(@a_2 ResourceViewRecordRequestBean resourceViewRecordRequestBean);

    @n_2("app/expert/redRecord")
    e_2<Object> getRedRecord(@a_2 ExpertListRequestBean requestBean);

    @n_2("app/resource/followExpertResource")
    e_2<Object> getFollowExpertResources(@a_2 MyFollowExpertListRequestBean requestBean);

    @n_2("app/news/newsListRelated")
    e_2<Object> getRelatedNewsList(@a_2 RelatedNewsRequestBean relatedNewsRequestBean);

    @n_2("app/match/matchInfo")
    e_2<Object> getMatchInfo(@a_2 MatchTypeNumRequestBean requestBean);

    @n_2("app/resource/getExpertResourceListV2")
    e_2<Object> getExpertResourceList(@a_2 ExpertRecommendResourceListRequestBean requestBean);

    @n_2("app/deviceInfo")
    e_2<Object> uploadDeviceInfo(@a_2 DeviceInfoRequestBean requestBean);

    @o_2("app/card/drawCard")
    e_2<Object> drawCard();

    @n_2("app/match/attentMatch")
    e_2<Object> attentMatch(@a_2 MatchFollowRequestBean requestBean);

    /**
     * The open and close calls take the same ChatOpenCloseRequestBean. Only the path decides which
     * action is taken.
     */
    @n_2("app/chat/openChat")
    e_2<Object> openChat(@a_2 ChatOpenCloseRequestBean requestBean);

    @n_2("app/expert/specialtyLeague")
    e_2<Object> getSpecialtyLeague(@a_2 ExpertDetailsRequestBean requestBean);

    @n_2("app/task/helpFriends")
    e_2<Object> helpFriends(@a_2 HelpFriendsRequestBean requestBean);

    /**
     * CommentDetailsRequestBean is shared with getReplyList, which lists the replies under the
     * same comment.
     */
    @n_2("app/comment/commentInfo")
    e_2<Object> getCommentInfo(@a_2 CommentDetailsRequestBean requestBean);

    @n_2("app/match/matchInjury")
    e_2<Object> getMatchInjury(@a_2 MatchTypeNumRequestBean requestBean);

    @n_2("app/user/updatePush")
    e_2<Object> updatePush(@a_2 SignPushRequestBean signPushRequestBean);

    @n_2("index.php?p=user&c=video&do=viewVideo&v=2")
    e_2<Object> viewVideo(@u_2 Map<String, Object> map);

    @n_2("app/task/getComposeList")
    e_2<Object> getComposeList();

    @n_2("app/match/standings")
    e_2<Object> getStandings(@a_2 LeagueNumRequestBean requestBean);

    @n_2("app/report/submitReport")
    e_2<Object> submitReport(@a_2 SubmitReportRequestBean requestBean);

    @n_2("app/resource/buyList")
    e_2<Object> getBuyList(@a_2 MyBuyListRequestBean requestBean);

    @n_2("index.php?p=user&c=login&do=updateUserInfo&v=2")
    e_2<Object> updateUserInfo(@u_2 Map<String, String> map);

    @n_2("app/user/modifyPushConfig")
    e_2<Object> modifyPushConfig(@a_2 ModifyPushConfigRequestBean requestBean);

    @n_2("app/match/getNewLeague")
    e_2<Object> getNewLeague(@a_2 NewLeagueRequestBean requestBean);

    @n_2("app/comment/replyList")
    e_2<Object> getReplyList(@a_2 CommentDetailsRequestBean requestBean);

    @n_2("app/news/relatedVideos")
    e_2<Object> getRelatedVideos(@a_2 RelatedVideoRequestBean requestBean);

    @n_2("app/expert/getLeagueByExpertRank")
    e_2<Object> getLeagueByExpertRank(@a_2 ExpertByLeagueRequestBean requestBean);

    @n_2("app/fabulous")
    e_2<Object> submitFabulous(@a_2 FabulousRequestBean requestBean);

    @n_2("app/user/updateDevice")
    e_2<Object> updateDevice(@u_2 Map<String, String> map);

    @n_2("app/resource/recommendListV2")
    e_2<Object> getRecommendList(@a_2 RecommendResourceRequestBean requestBean);

    /**
     * MyFollowExpertListRequestBean is also sent by getFollowExpertResources.
     */
    @n_2("app/expert/myExpertList")
    e_2<Object> getMyExpertList(@a_2 MyFollowExpertListRequestBean myFollowExpertListRequestBean);

    @n_2("app/chat/closeChat")
    e_2<Object> closeChat(@a_2 ChatOpenCloseRequestBean requestBean);

    /**
     * The method name is capitalised but is called like any other interface method. Renaming it
     * only affects callers.
     */
    @n_2("app/expert/otherSale")
    e_2<Object> OtherSale(@a_2 OtherSaleExpertRequestBean requestBody);

    @n_2("app/chat/onMessage")
    e_2<Object> onChatMessage(@a_2 ChatMessageRequestBean requestBody);

    @n_2("app/resource/getFreeBet")
    e_2<Object> getFreeBet(@a_2 EmptyRequestBean requestBody);

    @n_2("index.php?p=user&c=vc&do=getBuyConfig&v=2")
    e_2<Object> getBuyConfig(@u_2 Map<String, String> map);

    @o_2("app/card/worldCupTaskList")
    e_2<Object> getWorldCupTaskList();

    @n_2("index.php?p=user&c=pay&do=vcOrder&v=2")
    e_2<Object> vcOrder(@u_2 Map<String, String> map);

    @n_2("app/resource/setAttentStatus")
    e_2<Object> setAttentStatus(@a_2 ResourceAttentRequestBean requestBean);

    @n_2("app/expert/highProfit")
    e_2<Object> highProfit(@a_2 ExpertListRequestBean requestBean);

    @n_2("app/news/newsList")
    e_2<Object> newsList(@a_2 GetNewsListRequestBean requestBean);

    @n_2("app/expert/batchFollowExpert")
    e_2<Object> batchFolowExpert(@a_2 FollowBatchExpertRequestBean requestBean);

    @n_2("app/screen/getOpenScreenInfo")
    e_2<Object> getOpenScreenInfo(@a_2 EmptyRequestBean requestBody);

    /**
     * The path names "completeTask". Only the path string decides the endpoint, not the method
     * name.
     */
    @n_2("app/task/completeTask")
    e_2<Object> compileTask(@a_2 CompleteTaskRequestBean requestBody);

    /**
     * This path is shared with modifyPushConfig and modifyFootballPushConfig; only the request
     * bean type differs. Any change to the path text has to be made on all three, or the football,
     * basketball and general settings will go to different endpoints.
     */
    @n_2("app/user/modifyPushConfig")
    e_2<Object> modifyBasketballPushConfig(@a_2 ModifyBasketballPushConfigRequestBean requestBody);

    @n_2("app/user/autograph")
    e_2<Object> autograph();

    /**
     * This shares FollowExpertAutoReplayRequestBean with cancelFollow ("app/chat/cancel"), so the
     * same bean content selects the follow or the cancel depending on the method called.
     */
    @n_2("app/chat/follow")
    e_2<Object> follow(@a_2 FollowExpertAutoReplayRequestBean requestBody);

    @n_2("app/match/soccerLiveInfo")
    e_2<Object> soccerLiveInfo(@a_2 MatchNumRequestBean requestBody);

    @n_2("app/expert/recommendExpert")
    e_2<Object> recommendExpert(@a_2 EmptyRequestBean requestBody);

    @n_2("app/match/basketballLiveInfo")
    e_2<Object> basketballLiveInfo(@a_2 MatchNumRequestBean requestBody);

    @n_2("app/expert/getAiExpert")
    e_2<Object> getAiExpert(@a_2 EmptyRequestBean requestBody);

    @n_2("app/resource/aiResourceRule")
    e_2<Object> aiResourceRule(@a_2 EmptyRequestBean requestBody);

    /**
     * This shares AIResourceRequestBean with aiExpertStat; only the path differs.
     */
    @n_2("app/resource/getAiResource")
    e_2<Object> aiResource(@a_2 AIResourceRequestBean requestBody);

    @n_2("app/resource/getAiExpertStat")
    e_2<Object> aiExpertStat(@a_2 AIResourceRequestBean requestBody);

    @n_2("app/login/flashLogin")
    e_2<Object> flashLogin(@a_2 OneKeyLoginRequestBean requestBody);

    @n_2("app/expert/redMan")
    e_2<Object> redMan(@a_2 EmptyRequestBean requestBody);

    @n_2("app/login/login")
    e_2<Object> login(@a_2 RequestLoginBean requestBody);

    @n_2("app/login/bind")
    e_2<Object> bindPhone(@a_2 BindPhoneRequestBean requestBody);

    @n_2("app/task/getTaskList")
    e_2<Object> getTaskList(@a_2 TaskListRequestBean requestBody);

    @n_2("app/task/receiveGold")
    e_2<Object> receiveGold(@a_2 ReceiveGoldRequestBean requestBody);

    @n_2("app/task/hasHelp")
    e_2<Object> hasHelp();

    @n_2("app/expert/soccerBasketRecommend")
    e_2<Object> soccerBasketRecommend(@a_2 RedManRequestBean requestBody);

    @n_2("app/task/composeCoupon")
    e_2<Object> composeCoupon(@a_2 ComposeCouponRequestBean requestBody);

    @n_2("index.php?p=user&c=pay&do=orderInsufBce&v=2")
    e_2<Object> orderInsufBce(@u_2 Map<String, String> map);

    @n_2("index.php?p=console&c=pushmsg&do=msgcenter&v=2")
    e_2<Object> msgcenter(@u_2 Map<String, String> map);

    @n_2("app/resource/getEuroRecommendList")
    e_2<Object> euroRecommendList(@a_2 LeagueResourceRequestBean requestBody);

    @n_2("app/resource/resourceInfo")
    e_2<Object> resourceInfo(@a_2 ResourceDetailsRequestBean requestBody);

    @n_2("app/user/pushConfigInfo")
    e_2<Object> pushConfigInfo();

    @o_2("app/ai/getHistory")
    e_2<Object> getHistory(@u_2 Map<String, Object> map);

    @o_2("app/ai/getOdds")
    e_2<Object> getOdds(@u_2 Map<String, Object> map);

    @o_2("app/ai/getModelInfo")
    e_2<Object> getModelInfo(@u_2 Map<String, Object> map);

    @o_2("app/ai/getAiRate")
    e_2<Object> getAiRate();

    @o_2("app/ai/getLeagueCount")
    e_2<Object> getLeagueCount(@u_2 Map<String, Object> map);

    @o_2("app/ai/leagueRecordByMonth")
    e_2<Object> getLeagueRecordByMonth(@u_2 Map<String, Object> map);

    @o_2("app/ai/oldRecord")
    e_2<Object> getOldRecord(@u_2 Map<String, Object> map);

    @o_2("app/ai/modelRace")
    e_2<Object> getModelRace(@u_2 Map<String, Object> map);

    @o_2("app/ai/getHistoryDetail")
    e_2<Object> getHistoryDetail(@u_2 Map<String, Object> map);

    @o_2("app/card/getTeamValuesList")
    e_2<Object> teamValuesList(@u_2 Map<String, String> map);

    @o_2("app/ai/getResourceAiInfo")
    e_2<Object> getResourceAiInfo(@u_2 Map<String, Object> map);

    @o_2("app/ai/getResourceAiList")
    e_2<Object> getResourceAiList(@u_2 Map<String, Object> map);

    @o_2("app/expert/getExpertRecordTotal")
    e_2<Object> getExpertRecordTotalInMatch(@u_2 Map<String, Object> map);

    @o_2("app/expert/expertFans")
    e_2<Object> getExpertFans(@u_2 Map<String, Object> map);

    @o_2("app/expert/searchExpert")
    e_2<Object> searchExpert(@u_2 Map<String, Object> map);

    @n_2("index.php?p=user&c=expert&do=hotExpert&v=2")
    e_2<Object> hotExpert(@u_2 Map<String, String> map);

    //获取专家在各赛事的推荐
    @o_2("app/expert/getExpertLeagueRecord")
    public e_2<Object> getExpertLeagueRecord(@u_2 Map<String, Object> map);

    //获取专家月历
    @o_2("app/expert/getExpertMonthRecord")
    public e_2<Object> getExpertMonthRecord(@u_2 Map<String, Object> map);

    //获取专家等级列表
    @o_2("app/expert/expertLevelList")
    public e_2<Object> expertLevelList(@u_2 Map<String, String> map);

    /**
     * This has no parameters, unlike expertLevelList just above, which takes a map.
     */
    @o_2("app/expert/expertLevelConfig")
    public e_2<Object> expertLevelConfig();

    @o_2("app/live/getLiveInfo")
    public e_2<Object> getLiveInfo(@u_2 Map<String, String> map);

    //关播
    @o_2("app/live/closeLive")
    public e_2<Object> closeLive(@u_2 Map<String, String> map);

    //开播
    @o_2("app/live/liveStart")
    public e_2<Object> liveStart(@u_2 Map<String, String> map);

    //获取开播配置
    @o_2("app/live/liveSet")
    public e_2<Object> liveSet(@u_2 Map<String, String> map);

    //点赞
    @o_2("app/live/liveLikes")
    public e_2<Object> liveLikes(@u_2 Map<String, String> map);

    /**
     * This is the only "app/live" method declared with n_2; the others use o_2. The annotation
     * kind is chosen per endpoint, not per module.
     */
    @n_2("app/live/getLiveList")
    public e_2<Object> getLiveList(@u_2 Map<String, String> map);

    @o_2("app/live/notice")
    public e_2<Object> liveNotice(@u_2 Map<String, String> map);

    //world
    @o_2("app/card/getWorldCupConfig")
    public e_2<Object> getWorldCupConfig(@u_2 Map<String, String> map);

    /**
     * This belongs to the groupChat module like forbidGroupChat and joinGroupChatRoom, and follows
     * the same string-map parameter style.
     */
    @o_2("app/groupChat/pushResource")
    public e_2<Object> pushResource(@u_2 Map<String, String> map);


    /**
     * This uses a string-only map like the other "app/user" map routes; callers must convert
     * values to strings.
     */
    @o_2("app/user/setJGInfo")
    public e_2<Object> setJGInfo(@u_2 Map<String, String> map);

    /**
     * This is an "index.php" route; the map carries whatever keys the caller builds.
     */
    @n_2("index.php?p=user&c=file&do=getUploadToken&v=2")
    e_2<Object> getUploadToken(@u_2 Map<String, String> map);

    @n_2("app/avatar/getAvatarList")
    e_2<Object> getAvatarList();

    @n_2("app/match/matchanalyze")
    e_2<Object> getMatchAnalyze(@a_2 MatchAnalyzeRequestBean requestBean);

    @n_2("app/chat/cancel")
    e_2<Object> cancelFollow(@a_2 FollowExpertAutoReplayRequestBean requestBody);

    /**
     * feedback and submitComplaint both use the "complaint" controller with different "do" values,
     * and both take Map<String, Object>.
     */
    @n_2("index.php?p=user&c=complaint&do=feedback&v=2")
    e_2<Object> feedback(@u_2 Map<String, Object> map);

    @n_2("app/expert/redManResource")
    e_2<Object> getRedManResource(@a_2 RedManResourceRequestBean requestBean);

    @n_2("app/task/goldExchange")
    e_2<Object> goldExchange(@a_2 GoldExchangeRequestBean requestBean);

    /**
     * This is the same path as modifyPushConfig and modifyBasketballPushConfig. The three methods
     * differ only in the bean they send.
     */
    @n_2("app/user/modifyPushConfig")
    e_2<Object> modifyFootballPushConfig(@a_2 ModifyFootballPushConfigRequestBean requestBody);

    @n_2("app/task/getGoldExchange")
    e_2<Object> getGoldExchange();

    @n_2("app/chat/messageList")
    e_2<Object> getChatMessageList(@a_2 ChatMessageListRequestBean requestBean);

    @n_2("app/report/getReportCate")
    e_2<Object> getReportCategory(@a_2 EmptyRequestBean requestBody);

    @n_2("app/match/updateMatchConfig")
    e_2<Object> updateMatchConfig(@a_2 UpdateMatchConfigRequestBean requestBean);

    @n_2("index.php?p=user&c=complaint&do=submit&v=2")
    e_2<Object> submitComplaint(@u_2 Map<String, Object> map);
}
