package com.example.ivbaranov.ma;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int circle = 2131296745;
        public static final int rect = 2131297984;
        public static final int round_rect = 2131298193;
        public static final int triangle = 2131298537;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int MaterialLetterIcon_mli_initials = 0;
        public static final int MaterialLetterIcon_mli_initials_number = 1;
        public static final int MaterialLetterIcon_mli_letter = 2;
        public static final int MaterialLetterIcon_mli_letter_color = 3;
        public static final int MaterialLetterIcon_mli_letter_size = 4;
        public static final int MaterialLetterIcon_mli_letters_number = 5;
        public static final int MaterialLetterIcon_mli_round_rect_rx = 6;
        public static final int MaterialLetterIcon_mli_round_rect_ry = 7;
        public static final int MaterialLetterIcon_mli_shape_color = 8;
        public static final int MaterialLetterIcon_mli_shape_type = 9;

        public static final int[] MaterialLetterIcon = {
                2130969237, 2130969238, 2130969239, 2130969240, 2130969241,
                2130969242, 2130969243, 2130969244, 2130969245, 2130969246
        };
    }

    public static final class attr {
        private attr() {
        }

        public static final int mli_initials = 2130969237;
        public static final int mli_initials_number = 2130969238;
        public static final int mli_letter = 2130969239;
        public static final int mli_letter_color = 2130969240;
        public static final int mli_letter_size = 2130969241;
        public static final int mli_letters_number = 2130969242;
        public static final int mli_round_rect_rx = 2130969243;
        public static final int mli_round_rect_ry = 2130969244;
        public static final int mli_shape_color = 2130969245;
        public static final int mli_shape_type = 2130969246;
    }
}
