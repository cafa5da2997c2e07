package com.soltalix.tips;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f080000;
        public static final int gray=0x7f080001;
        public static final int white=0x7f080002;
    }
    public static final class dimen {
        public static final int padding_small=0x7f050000;
        public static final int padding_medium=0x7f050001;
        public static final int padding_large=0x7f050002;
        public static final int wide_buttons_container_padding=0x7f050003;
        public static final int wide_buttons_container_height=0x7f050004;
        public static final int list_margin_vertical=0x7f050005;
        public static final int list_margin_horizontal=0x7f050006;
        public static final int purchase_container_padding=0x7f050007;
        public static final int purchase_container_height=0x7f050008;
        public static final int button_text_size=0x7f050009;
        public static final int header_button_text_size=0x7f05000a;
        public static final int header_text_size=0x7f05000b;
        public static final int restore_transactions_text_size=0x7f05000c;
        public static final int list_item_text_size=0x7f05000d;
        public static final int header_height=0x7f05000e;
        public static final int button_border_width=0x7f05000f;
        public static final int description_text_size=0x7f050010;
        public static final int button_padding=0x7f050011;
        public static final int listitem_padding=0x7f050012;
        public static final int purchase_buttons_between_margin=0x7f050013;
        public static final int purchase_buttons_top_margin=0x7f050014;
        public static final int list_bonus_button_bottom_margin=0x7f050015;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int background=0x7f020001;
        public static final int button=0x7f020002;
        public static final int header=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int icon_small=0x7f020005;
        public static final int img=0x7f020006;
        public static final int splash=0x7f020007;
        public static final int splash_screen=0x7f020008;
        public static final int top_bar_bg=0x7f020009;
        public static final int white_button1=0x7f02000a;
        public static final int white_button1_background=0x7f02000b;
        public static final int white_button1_pressed_background=0x7f02000c;
    }
    public static final class id {
        public static final int _relative=0x7f090000;
        public static final int home=0x7f090001;
        public static final int cover_letter=0x7f090002;
        public static final int communication_rule=0x7f090003;
        public static final int tips5=0x7f090004;
        public static final int daily_mistake=0x7f090005;
        public static final int training_resorces=0x7f090006;
        public static final int img=0x7f090007;
        public static final int job_interview_prep_kit=0x7f090008;
        public static final int cover_letter_report=0x7f090009;
        public static final int fastest_way_find_job=0x7f09000a;
        public static final int answer_interview_Question=0x7f09000b;
        public static final int resume_review=0x7f09000c;
        public static final int icon=0x7f09000d;
        public static final int subject=0x7f09000e;
        public static final int message=0x7f09000f;
        public static final int top_text=0x7f090010;
        public static final int email=0x7f090011;
        public static final int firstname=0x7f090012;
        public static final int lastname=0x7f090013;
        public static final int submit=0x7f090014;
        public static final int see_Video=0x7f090015;
        public static final int button=0x7f090016;
        public static final int thankyou_text=0x7f090017;
        public static final int done=0x7f090018;
        public static final int videoView1=0x7f090019;
        public static final int video_view=0x7f09001a;
        public static final int videoPlay_progressBar=0x7f09001b;
    }
    public static final class layout {
        public static final int home=0x7f030000;
        public static final int main=0x7f030001;
        public static final int notification=0x7f030002;
        public static final int resume_review=0x7f030003;
        public static final int see_video=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int thank_you=0x7f030006;
        public static final int video=0x7f030007;
        public static final int videoplay=0x7f030008;
    }
    public static final class raw {
        public static final int communicationrules=0x7f040000;
        public static final int coverletter=0x7f040001;
        public static final int fivetips=0x7f040002;
        public static final int resumemistakes=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int bonus_video_url=0x7f060001;
        public static final int get_prep_kit_now=0x7f060002;
        public static final int yes_button=0x7f060003;
        public static final int no_button=0x7f060004;
    }
    public static final class style {
        public static final int AppTheme=0x7f070000;
        public static final int header_base=0x7f070001;
        public static final int dark_header_base=0x7f070002;
        public static final int dark_bold_header=0x7f070003;
    }
}
