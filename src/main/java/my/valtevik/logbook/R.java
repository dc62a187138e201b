package my.valtevik.logbook;

public final class R {
    public static final class attr {
        public static final int defaultValue=0x7f010002;
        public static final int endRange=0x7f010001;
        public static final int maxValue=0x7f010003;
        public static final int numberPickerDownButtonStyle=0x7f010007;
        public static final int numberPickerInputTextStyle=0x7f010008;
        public static final int numberPickerStyle=0x7f010005;
        public static final int numberPickerUpButtonStyle=0x7f010006;
        public static final int startRange=0x7f010000;
        public static final int wrap=0x7f010004;
        };
    public static final class color {
        public static final int tabDark=0x7f060001;
        public static final int tabMedium=0x7f060000;
        public static final int tabTransparent=0x7f060002;
        };
    public static final class dimen {
        public static final int corner_radius=0x7f070001;
        public static final int tab_space=0x7f070003;
        public static final int tab_space_bottom_line=0x7f070005;
        public static final int tab_space_plus1=0x7f070004;
        public static final int tab_space_top=0x7f070002;
        public static final int tab_space_unselected_top=0x7f070006;
        public static final int text_size=0x7f070000;
        };
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrowdark=0x7f020001;
        public static final int background=0x7f020002;
        public static final int bkup=0x7f020003;
        public static final int busienss_selector=0x7f020004;
        public static final int button=0x7f020005;
        public static final int cancel=0x7f020006;
        public static final int export=0x7f020007;
        public static final int export_slector=0x7f020008;
        public static final int exportselect=0x7f020009;
        public static final int h=0x7f02000a;
        public static final int history_selector=0x7f02000b;
        public static final int hn=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int icon=0x7f02000e;
        public static final int mns=0x7f02000f;
        public static final int ms=0x7f020010;
        public static final int numberpicker_down_btn=0x7f020011;
        public static final int numberpicker_down_btn_holo_dark=0x7f020012;
        public static final int numberpicker_down_btn_holo_light=0x7f020013;
        public static final int numberpicker_down_disabled=0x7f020014;
        public static final int numberpicker_down_disabled_focused=0x7f020015;
        public static final int numberpicker_down_disabled_focused_holo_dark=0x7f020016;
        public static final int numberpicker_down_disabled_focused_holo_light=0x7f020017;
        public static final int numberpicker_down_disabled_holo_dark=0x7f020018;
        public static final int numberpicker_down_disabled_holo_light=0x7f020019;
        public static final int numberpicker_down_focused_holo_dark=0x7f02001a;
        public static final int numberpicker_down_focused_holo_light=0x7f02001b;
        public static final int numberpicker_down_longpressed_holo_dark=0x7f02001c;
        public static final int numberpicker_down_longpressed_holo_light=0x7f02001d;
        public static final int numberpicker_down_normal=0x7f02001e;
        public static final int numberpicker_down_normal_holo_dark=0x7f02001f;
        public static final int numberpicker_down_normal_holo_light=0x7f020020;
        public static final int numberpicker_down_pressed=0x7f020021;
        public static final int numberpicker_down_pressed_holo_dark=0x7f020022;
        public static final int numberpicker_down_pressed_holo_light=0x7f020023;
        public static final int numberpicker_down_selected=0x7f020024;
        public static final int numberpicker_input=0x7f020025;
        public static final int numberpicker_input_disabled=0x7f020026;
        public static final int numberpicker_input_normal=0x7f020027;
        public static final int numberpicker_input_pressed=0x7f020028;
        public static final int numberpicker_input_selected=0x7f020029;
        public static final int numberpicker_selection_divider=0x7f02002a;
        public static final int numberpicker_up_btn=0x7f02002b;
        public static final int numberpicker_up_btn_holo_dark=0x7f02002c;
        public static final int numberpicker_up_btn_holo_light=0x7f02002d;
        public static final int numberpicker_up_disabled=0x7f02002e;
        public static final int numberpicker_up_disabled_focused=0x7f02002f;
        public static final int numberpicker_up_disabled_focused_holo_dark=0x7f020030;
        public static final int numberpicker_up_disabled_focused_holo_light=0x7f020031;
        public static final int numberpicker_up_disabled_holo_dark=0x7f020032;
        public static final int numberpicker_up_disabled_holo_light=0x7f020033;
        public static final int numberpicker_up_focused_holo_dark=0x7f020034;
        public static final int numberpicker_up_focused_holo_light=0x7f020035;
        public static final int numberpicker_up_longpressed_holo_dark=0x7f020036;
        public static final int numberpicker_up_longpressed_holo_light=0x7f020037;
        public static final int numberpicker_up_normal=0x7f020038;
        public static final int numberpicker_up_normal_holo_dark=0x7f020039;
        public static final int numberpicker_up_normal_holo_light=0x7f02003a;
        public static final int numberpicker_up_pressed=0x7f02003b;
        public static final int numberpicker_up_pressed_holo_dark=0x7f02003c;
        public static final int numberpicker_up_pressed_holo_light=0x7f02003d;
        public static final int numberpicker_up_selected=0x7f02003e;
        public static final int pin3=0x7f02003f;
        public static final int private_selector=0x7f020040;
        public static final int set=0x7f020041;
        public static final int subbackground=0x7f020042;
        public static final int t=0x7f020043;
        public static final int tab_background=0x7f020044;
        public static final int tab_focus=0x7f020045;
        public static final int tab_indicator=0x7f020046;
        public static final int tab_notselect=0x7f020047;
        public static final int tab_press=0x7f020048;
        public static final int tab_select=0x7f020049;
        public static final int timepicker_down_disabled=0x7f02004a;
        public static final int timepicker_down_disabled_focused=0x7f02004b;
        public static final int timepicker_down_normal=0x7f02004c;
        public static final int timepicker_down_pressed=0x7f02004d;
        public static final int timepicker_down_selected=0x7f02004e;
        public static final int timepicker_input_disabled=0x7f02004f;
        public static final int timepicker_input_normal=0x7f020050;
        public static final int timepicker_input_pressed=0x7f020051;
        public static final int timepicker_input_selected=0x7f020052;
        public static final int timepicker_up_disabled=0x7f020053;
        public static final int timepicker_up_disabled_focused=0x7f020054;
        public static final int timepicker_up_normal=0x7f020055;
        public static final int timepicker_up_pressed=0x7f020056;
        public static final int timepicker_up_selected=0x7f020057;
        public static final int tn=0x7f020058;
        };
    public static final class id {
        public static final int add_vehicle=0x7f08001b;
        public static final int button1=0x7f08002e;
        public static final int button2=0x7f08002f;
        public static final int cancel_vehicle=0x7f08001c;
        public static final int custome_dilog_cancel=0x7f080032;
        public static final int custome_dilog_set=0x7f080031;
        public static final int custome_dilog_text=0x7f080030;
        public static final int decrement=0x7f08004b;
        public static final int description=0x7f080047;
        public static final int eng_capacity=0x7f080016;
        public static final int expense_button1=0x7f080039;
        public static final int expense_listview=0x7f08003f;
        public static final int expense_pvtbus=0x7f08003b;
        public static final int expense_totle=0x7f08003c;
        public static final int expenses_editext1=0x7f08003d;
        public static final int expenses_editext2=0x7f08003e;
        public static final int export_expenses=0x7f080041;
        public static final int export_pdf=0x7f080042;
        public static final int export_scan=0x7f080044;
        public static final int export_summery=0x7f080040;
        public static final int export_view=0x7f080043;
        public static final int frameLayout1=0x7f08002c;
        public static final int history_list=0x7f080045;
        public static final int icon=0x7f08005c;
        public static final int increment=0x7f080049;
        public static final int km_or_mi=0x7f08001a;
        public static final int make=0x7f080012;
        public static final int map_currentplace=0x7f080057;
        public static final int map_id=0x7f080056;
        public static final int model=0x7f080010;
        public static final int num_picker=0x7f080033;
        public static final int num_picker2=0x7f080034;
        public static final int num_picker3=0x7f080035;
        public static final int num_picker4=0x7f080036;
        public static final int num_picker5=0x7f080037;
        public static final int num_picker6=0x7f080038;
        public static final int pdf_text_button=0x7f080054;
        public static final int pdf_text_genrated_date=0x7f080052;
        public static final int pdf_text_genrated_description=0x7f080053;
        public static final int pdf_text_username=0x7f080051;
        public static final int pdfonetravel_add=0x7f080050;
        public static final int pdfonetravel_cancel=0x7f08004f;
        public static final int pdfonetravel_filename=0x7f08004c;
        public static final int pdfonetravel_title=0x7f08004d;
        public static final int pdfonetravel_user_name=0x7f08004e;
        public static final int photo_image=0x7f08002d;
        public static final int pref_num_picker=0x7f080055;
        public static final int purpose=0x7f080046;
        public static final int rec_add_users=0x7f08001f;
        public static final int rec_business=0x7f080028;
        public static final int rec_end_date=0x7f080024;
        public static final int rec_end_time=0x7f080026;
        public static final int rec_km_travelled=0x7f080025;
        public static final int rec_odometer=0x7f080022;
        public static final int rec_private=0x7f080029;
        public static final int rec_purpose=0x7f08001d;
        public static final int rec_speedof_device=0x7f080020;
        public static final int rec_start=0x7f08002a;
        public static final int rec_start_date=0x7f080023;
        public static final int rec_start_time=0x7f080027;
        public static final int rec_stop=0x7f08002b;
        public static final int rec_user_name=0x7f080021;
        public static final int reg_no=0x7f08000e;
        public static final int textView1=0x7f080000;
        public static final int textView10=0x7f08001e;
        public static final int textView11=0x7f08000f;
        public static final int textView12=0x7f08003a;
        public static final int textView13=0x7f080011;
        public static final int textView14=0x7f080058;
        public static final int textView15=0x7f080013;
        public static final int textView16=0x7f080059;
        public static final int textView17=0x7f080015;
        public static final int textView18=0x7f08005a;
        public static final int textView19=0x7f080017;
        public static final int textView2=0x7f080001;
        public static final int textView20=0x7f08005b;
        public static final int textView21=0x7f080019;
        public static final int textView22=0x7f080065;
        public static final int textView3=0x7f080002;
        public static final int textView4=0x7f080003;
        public static final int textView5=0x7f080004;
        public static final int textView6=0x7f08000c;
        public static final int textView7=0x7f080006;
        public static final int textView8=0x7f08000d;
        public static final int textView9=0x7f080008;
        public static final int timepicker_input=0x7f08004a;
        public static final int title=0x7f08005d;
        public static final int travel_end_time=0x7f080068;
        public static final int travel_enddate=0x7f080062;
        public static final int travel_odometer=0x7f080060;
        public static final int travel_purpose=0x7f080066;
        public static final int travel_save=0x7f08005e;
        public static final int travel_start_date=0x7f080061;
        public static final int travel_start_time=0x7f080067;
        public static final int travel_tr_km=0x7f080063;
        public static final int travel_type=0x7f080064;
        public static final int travel_username=0x7f08005f;
        public static final int user_add=0x7f08000a;
        public static final int user_cancel=0x7f08000b;
        public static final int user_fin_year=0x7f080009;
        public static final int user_name=0x7f080005;
        public static final int user_odometer=0x7f080007;
        public static final int vehi_name=0x7f080069;
        public static final int vehicle_list=0x7f080048;
        public static final int vno=0x7f080018;
        public static final int year_of_make=0x7f080014;
        };
    public static final class layout {
        public static final int add_user=0x7f030000;
        public static final int addvehicle=0x7f030001;
        public static final int business_layout=0x7f030002;
        public static final int camerascan_layout=0x7f030003;
        public static final int custom_dialog=0x7f030004;
        public static final int dialog_number_picker=0x7f030005;
        public static final int expenses_layout=0x7f030006;
        public static final int export_layout=0x7f030007;
        public static final int history_layout=0x7f030008;
        public static final int history_table=0x7f030009;
        public static final int km_picker_dialog=0x7f03000a;
        public static final int main=0x7f03000b;
        public static final int number_picker=0x7f03000c;
        public static final int number_picker2=0x7f03000d;
        public static final int onetravel_pdf_layout=0x7f03000e;
        public static final int pdf_gnerator=0x7f03000f;
        public static final int pref_number_picker=0x7f030010;
        public static final int private_layout=0x7f030011;
        public static final int splash=0x7f030012;
        public static final int summurylayout=0x7f030013;
        public static final int tab_indicator=0x7f030014;
        public static final int tab_layout=0x7f030015;
        public static final int travel_layout=0x7f030016;
        public static final int vehicle_table=0x7f030017;
        };
    public static final class string {
        /** Name of application 
        */
        public static final int app_name=0x7f040004;
        /** Cancel button text for dialogs 
        */
        public static final int dialog_cancel=0x7f040001;
        /** Title for number picker dialog 
        */
        public static final int dialog_picker_title=0x7f040002;
        public static final int dialog_set_number=0x7f040000;
        public static final int hello=0x7f040003;
        };
    public static final class style {
        public static final int AppTheme=0x7f050006;
        public static final int NumberPickerDownButton=0x7f050002;
        public static final int NumberPickerDownButtonLight=0x7f050004;
        public static final int NumberPickerInputText=0x7f050000;
        public static final int NumberPickerInputTextLight=0x7f050005;
        public static final int NumberPickerUpButton=0x7f050001;
        public static final int NumberPickerUpButtonLight=0x7f050003;
        public static final int mapView=0x7f050007;
        };
    public static final class styleable {
        /** The attributes for a NumberPicker.
         <p>Includes the attributes
         <table>
          <colgroup align="left" />
          <colgroup align="left" />
          <tr><th>Attribute</th><th>Description</th></tr>
          <tr><td><code>{@link #numberpicker_defaultValue my.valtevik.logbook:defaultValue}</code></td><td></td></tr>
          <tr><td><code>{@link #numberpicker_endRange my.valtevik.logbook:endRange}</code></td><td></td></tr>
          <tr><td><code>{@link #numberpicker_maxValue my.valtevik.logbook:maxValue}</code></td><td></td></tr>
          <tr><td><code>{@link #numberpicker_startRange my.valtevik.logbook:startRange}</code></td><td></td></tr>
          <tr><td><code>{@link #numberpicker_wrap my.valtevik.logbook:wrap}</code></td><td></td></tr>
           </table>
           @see #numberpicker_defaultValue
           @see #numberpicker_endRange
           @see #numberpicker_maxValue
           @see #numberpicker_startRange
           @see #numberpicker_wrap
         */
        public static final int[] numberpicker={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link my.valtevik.logbook.R.attr#defaultValue}
          attribute's value can be found in the {@link #numberpicker} array.

          @attr name my.valtevik.logbook:defaultValue
        */
        public static final int numberpicker_defaultValue=2;
        /**
          <p>This symbol is the offset where the {@link my.valtevik.logbook.R.attr#endRange}
          attribute's value can be found in the {@link #numberpicker} array.

          @attr name my.valtevik.logbook:endRange
        */
        public static final int numberpicker_endRange=1;
        /**
          <p>This symbol is the offset where the {@link my.valtevik.logbook.R.attr#maxValue}
          attribute's value can be found in the {@link #numberpicker} array.

          @attr name my.valtevik.logbook:maxValue
        */
        public static final int numberpicker_maxValue=3;
        /**
          <p>This symbol is the offset where the {@link my.valtevik.logbook.R.attr#startRange}
          attribute's value can be found in the {@link #numberpicker} array.

          @attr name my.valtevik.logbook:startRange
        */
        public static final int numberpicker_startRange=0;
        /**
          <p>This symbol is the offset where the {@link my.valtevik.logbook.R.attr#wrap}
          attribute's value can be found in the {@link #numberpicker} array.

          @attr name my.valtevik.logbook:wrap
        */
        public static final int numberpicker_wrap=4;
        };
    }
