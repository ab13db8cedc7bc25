package com.torvenex.tapelibrary;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int bgColor = 2130968743;
        public static final int calibrationColor = 2130968790;
        public static final int calibrationLong = 2130968791;
        public static final int calibrationShort = 2130968792;
        public static final int calibrationWidth = 2130968793;
        public static final int gapWidth = 2130969224;
        public static final int per = 2130969683;
        public static final int perCount = 2130969684;
        public static final int textColor = 2130970087;
        public static final int textSize = 2130970100;
        public static final int tpmaxValue = 2130970158;
        public static final int tpminValue = 2130970159;
        public static final int triangleColor = 2130970174;
        public static final int triangleHeight = 2130970175;
        public static final int value = 2130970212;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886225;

        private string() {
        }
    }

    public static final class styleable {
        public static final int TapeView_bgColor = 0;
        public static final int TapeView_calibrationColor = 1;
        public static final int TapeView_calibrationLong = 2;
        public static final int TapeView_calibrationShort = 3;
        public static final int TapeView_calibrationWidth = 4;
        public static final int TapeView_gapWidth = 5;
        public static final int TapeView_per = 6;
        public static final int TapeView_perCount = 7;
        public static final int TapeView_textColor = 8;
        public static final int TapeView_textSize = 9;
        public static final int TapeView_tpmaxValue = 10;
        public static final int TapeView_tpminValue = 11;
        public static final int TapeView_triangleColor = 12;
        public static final int TapeView_triangleHeight = 13;
        public static final int TapeView_value = 14;
        public static final int[] TapeView = {R.attr.bgColor, R.attr.calibrationColor, R.attr.calibrationLong, R.attr.calibrationShort, R.attr.calibrationWidth, R.attr.gapWidth, R.attr.per, R.attr.perCount, R.attr.textColor, R.attr.textSize, R.attr.tpmaxValue, R.attr.tpminValue, R.attr.triangleColor, R.attr.triangleHeight, R.attr.value};

        private styleable() {
        }
    }
}
