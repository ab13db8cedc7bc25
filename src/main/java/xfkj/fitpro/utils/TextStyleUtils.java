package xfkj.fitpro.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class TextStyleUtils {

    /**
     * 给textView中指定的字符串依次设置字号以及颜色
     *
     * @param textView 设置的textView
     * @param textSize 字号大小 sp
     * @param color    字号颜色
     * @param content  textView需要设置的全部字符串
     * @param symbol   需要变更字体大小,颜色的字符串
     */
    public static void styleTexts(TextView textView, int textSize, int color, String content, String... symbol) {
        final List<StyleModel> styles = new ArrayList<>();
        SpannableStringBuilder stringBuild = new SpannableStringBuilder(content);
        // Each symbol is searched for after the previous one, so symbols must be passed in the
        // order they appear in content.
        for (int i = 0; i < symbol.length; i++) {
            String str = symbol[i];
            StyleModel style;
            if (i == 0) {
                style = getSpan(textSize, color, content, str, 0);
            } else {
                // The search resumes at the previous match's exclusive end, so matches are
                // found in order and an adjacent repeat right after a match is still found.
                int start = styles.get(i - 1).getEnd();
                style = getSpan(textSize, color, content, str, start);
            }
            styles.add(style);
        }

        // All matches are located before any span is set, so every symbol gets its own size and
        // color span instances.
        for (StyleModel model : styles) {
            stringBuild.setSpan(model.getAbsoluteSizeSpan(), model.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuild.setSpan(model.getForegroundColorSpan(), model.start, model.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(stringBuild);
    }

    /**
     * 设置TextView部分文字大小，颜色样式
     *
     * @param textView 设置的textView
     * @param color    字体颜色
     * @param size     字体大小
     * @param content  textView需要设置的全部字符串
     * @param symbol   需要更改的字符串
     */
    public static void styleText(TextView textView, int size, int color, String content, String symbol) {
        // Only the first occurrence of symbol is styled; later repeats stay plain.
        int start = content.indexOf(symbol);
        int end = start + symbol.length();
        SpannableStringBuilder stringBuild = new SpannableStringBuilder(content);
        ForegroundColorSpan foregroundColor = new ForegroundColorSpan(color);
        // The size is given in sp and converted to pixels because AbsoluteSizeSpan built this way
        // takes pixels.
        AbsoluteSizeSpan absoluteSize = new AbsoluteSizeSpan(ConvertUtils.sp2px(size));
        stringBuild.setSpan(foregroundColor, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuild.setSpan(absoluteSize, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(stringBuild);
    }

    /**
     * 获取一个StyleModel类
     *
     * @param textSize 字号大小
     * @param color    字号颜色
     * @param content  textView需要设置的全部字符串
     * @param symbol   变更的字符串
     * @param begin    查找的起始位置
     * @return StyleModel
     */
    public static StyleModel getSpan(int textSize, int color, String content, String symbol, int begin) {
        // The result depends on indexOf from begin; if symbol is not found, start is -1.
        int start = content.indexOf(symbol, begin);
        int end = start + symbol.length();
        return new StyleModel(new ForegroundColorSpan(color),
                new AbsoluteSizeSpan(ConvertUtils.sp2px(textSize)),
                start, end);
    }

    /**
     * Holds the two spans and the [start, end) range for one matched symbol, end being exclusive.
     */
    private static class StyleModel {

        private AbsoluteSizeSpan absoluteSizeSpan;

        private ForegroundColorSpan foregroundColorSpan;

        int start;

        int end;

        public StyleModel(ForegroundColorSpan foregroundColorSpan, AbsoluteSizeSpan absoluteSizeSpan, int start, int end) {
            this.foregroundColorSpan = foregroundColorSpan;
            this.absoluteSizeSpan = absoluteSizeSpan;
            this.start = start;
            this.end = end;
        }

        public ForegroundColorSpan getForegroundColorSpan() {
            return foregroundColorSpan;
        }

        public AbsoluteSizeSpan getAbsoluteSizeSpan() {
            return absoluteSizeSpan;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }

    }

}
