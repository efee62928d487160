/*
 * Removes terms from text, first by regex and then by literal substring deletion. removeNoiseTerms
 * deletes digit pairs joined by a character and win or lose amounts, then removes a fixed term
 * list longest first; removeHandicapTerms removes signed numbers and digits in list order. Null or
 * empty text is returned as given.
 */
package app.common2;

import com.blankj.utilcode.util.StringUtils;

import java.util.Arrays;
import java.util.Comparator;

/**
 * 文本过滤器。用于过滤文本中的无效词汇：比分、盘口、让球等。
 */
public class TextFilter {

    /**
     * 通过关键字移除比分等。
     *
     * @param text 需要修改的内容。
     * @return 已经移除比分的字符串。
     */
    public static String removeNoiseTerms(String text) {
        if (!StringUtils.isEmpty(text)) {
            // Digits, one or more of the joining character, then exactly one digit: "12比34" loses
            // "12比3" and keeps "4".
            text = text.replaceAll("\\d+串+\\d", "");
            text = text.replaceAll("\\d+中+\\d", "");
            text = text.replaceAll("\\d+比+\\d", "");

            // The digits between the two characters may be any length, e.g. "赢12球" goes whole.
            text = text.replaceAll("赢\\d+球", "");
            text = text.replaceAll("赢\\d+分", "");
            text = text.replaceAll("输\\d+球", "");
            text = text.replaceAll("输\\d+分", "");

            String strs = "盘口、水位、大小球、波胆、小庄、抽水、庄家、上下盘、滚球、欧洲盘、黄牌、角球、红单、外围、缩水过滤、盲胆、滚存、拖胆"
                    + "、水胆、让球、大小盘、胆、冷门、火锅奖、赔率、亚指、贴水、串关、竞彩"
                    + "、体彩、不败"
                    + "、推荐"
                    + "、机构、至少赢一球"
                    + "、比分、比分单挑、推荐比分、比分参考、看好"
                    + "、胜、平、负、大败、高水、回报"
                    + "、主场赢球、主胜、客胜、次平、小、让球胜平负、主推、次推、连红"
                    + "、客胜、次平、全场小、全场大、主场不败"
                    + "、总分至少232分、进球数最多2球、进球数、至少3球、总分最多225分、总分最多218分、比赛总分至少、分、大2.5"
                    + "、大小球参考、心水、独家、最多输、小比分、大胜、球、进球数、附送比分、亚洲数据、胜平负、红单、比分建议、平局、胜平负推荐、比分推荐、比分参考"
                    + "、重心推荐、让分、大小分、体彩、竞彩、彩票、串、博彩、网站、盘、低赔、赔率、稳单、利润率、投资、投注、准确率、赢、庄、红、收、盘口、指数、关注、公众号"
                    + "、命中率、战绩、精准、投资、顶尖、最精准、收米、全中、主推、次推、买球、中、微信、sampleuser001" + "、零、一、二、三、四、五、六、七、八、九、十"
                    + "、荐彩、盈利、篮彩、欧指、亚指、足彩公司、数据、0.75、升降、亚洲数据、受、让";

            // Terms are removed literally, longest first, so a longer term is removed before any
            // term it contains, as "大小球" is removed before "球".
            String[] split = strs.split("、");
            Arrays.sort(split, new Comparator<String>() {
                @Override
                public int compare(String a, String b) {
                    return b.length() - a.length();
                }
            });
            // replace removes every occurrence, and a removal can join neighbouring text into a
            // new match for a later, shorter term.
            for (String s : split) {
                text = text.replace(s, "");
            }
        }
        return text;
    }

    /**
     * 通过关键字移除让球数字。
     *
     * @param text 需要修改的内容。
     * @return 已经移除让球的字符串。
     */
    public static String removeHandicapTerms(String text) {
        if (!StringUtils.isEmpty(text)) {
            // Terms run in listed order without sorting, so "-" goes before "-1.5": "让-1.5"
            // becomes "让1.5", then "1" and "5" are removed, leaving "让.".
            String strs = "0.75、+、-、+0、-0、-0.5、-1、-1.5、-2、-2.5、+0.5、+1、+1.5、+2、+2.5、-2.5" +
                    "、0.5、219.5、0、1、2、3、4、5、6、7、8、9、2-1、3-1";
            String[] split = strs.split("、");
            for (String s : split) {
                text = text.replace(s, "");
            }
        }
        return text;
    }
}
