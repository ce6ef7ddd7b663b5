/*
 * Pairs fixed integer arrays of attribute ids with named index constants, one array per view name
 * and one constant per attribute of that view. A caller reads a group by its array and then picks
 * single values by the constants carrying the same prefix, so each constant is a position in its
 * own array, not an id itself. For example ProgressWheel_barWidth is 10, and entry 10 of
 * ProgressWheel is 0x7f010021. Ids run upward with no gaps across all arrays in declaration order,
 * from 0x7f010000 in AudioTextRecord to 0x7f010045 in SwipeLayout.
 */
package selnotia.dgc;

public final class AppResources {
  /**
   * Every index constant must stay below the length of its array and point at the entry in the
   * same order as declared; inserting or reordering array entries without renumbering the
   * constants would make lookups return a neighbouring attribute.
   */
  public static final class Styleable {
    /**
     * Indices 0 to 2 address the three entries of AudioTextRecord.
     */
    public static final int AudioTextRecord_autoFixLine = 0;

    public static final int AudioTextRecord_minLine = 1;

    public static final int AudioTextRecord_hintLine = 2;

    public static final int AutoHideHeaderLayout_fixedIfChildSmall = 0;

    public static final int AutoHideHeaderLayout_fixed = 1;

    /**
     * BottomNavigationBar constants run 0 to 6, matching its seven entries; bnbBackgroundStyle at
     * 6 is the last, 0x7f01000b.
     */
    public static final int BottomNavigationBar_bnbElevation = 0;

    public static final int BottomNavigationBar_bnbActiveColor = 1;

    public static final int BottomNavigationBar_bnbInactiveColor = 2;

    public static final int BottomNavigationBar_bnbBackgroundColor = 3;

    public static final int BottomNavigationBar_bnbAnimationDuration = 4;

    public static final int BottomNavigationBar_bnbMode = 5;

    public static final int BottomNavigationBar_bnbBackgroundStyle = 6;

    public static final int CustomProgressBar_progressColor = 0;

    public static final int CustomProgressBar_progressBorderColor = 1;

    public static final int CustomProgressBar_progressBackgroundColor = 2;

    public static final int CustomProgressBar_progressRadius = 3;

    public static final int CustomProgressBar_max = 4;

    public static final int CustomProgressBar_progress = 5;

    public static final int CustomProgressBar_borderWidth = 6;

    public static final int FlowLayout_lineSpacing = 0;

    public static final int FlowLayout_maxLine = 1;

    public static final int MyTextView_directVisit = 0;

    public static final int MyTextView_showFlag = 1;

    /**
     * ProgressWheel and SeekBarView each hold twelve entries, so their constants stop at 11.
     */
    public static final int ProgressWheel_text = 0;

    public static final int ProgressWheel_textColor = 1;

    public static final int ProgressWheel_textSize = 2;

    public static final int ProgressWheel_barColor = 3;

    public static final int ProgressWheel_rimColor = 4;

    public static final int ProgressWheel_rimWidth = 5;

    public static final int ProgressWheel_spinSpeed = 6;

    public static final int ProgressWheel_delayMillis = 7;

    public static final int ProgressWheel_circleColor = 8;

    public static final int ProgressWheel_radius = 9;

    public static final int ProgressWheel_barWidth = 10;

    public static final int ProgressWheel_barLength = 11;

    public static final int SeekBarView_fixedRatio = 0;

    public static final int SeekBarView_reachRatio = 1;

    public static final int SeekBarView_fixedDesc = 2;

    public static final int SeekBarView_reachDesc = 3;

    public static final int SeekBarView_unReachDesc = 4;

    public static final int SeekBarView_ratioTextSize = 5;

    public static final int SeekBarView_descTextSize = 6;

    /**
     * cirleRadius is spelled as it stands; renaming it breaks any code that uses the name, while
     * its index 7 stays the same.
     */
    public static final int SeekBarView_cirleRadius = 7;

    public static final int SeekBarView_gap = 8;

    public static final int SeekBarView_seekbarHeight = 9;

    public static final int SeekBarView_reachedColor = 10;

    public static final int SeekBarView_mBorderColor = 11;

    /**
     * ShapeImageView keeps the civ_ prefix after the view name; the seven constants 0 to 6 follow
     * the array's order.
     */
    public static final int ShapeImageView_civ_border_width = 0;

    public static final int ShapeImageView_civ_border_color = 1;

    public static final int ShapeImageView_civ_border_overlay = 2;

    public static final int ShapeImageView_civ_fill_color = 3;

    public static final int ShapeImageView_civ_image_padding = 4;

    public static final int ShapeImageView_civ_shape_radius = 5;

    public static final int ShapeImageView_civ_shape = 6;

    /**
     * SlidingMenu has fourteen entries, so its indices reach 13, where selectorDrawable maps to
     * 0x7f010043.
     */
    public static final int SlidingMenu_mode = 0;

    public static final int SlidingMenu_viewAbove = 1;

    public static final int SlidingMenu_viewBehind = 2;

    public static final int SlidingMenu_behindOffset = 3;

    public static final int SlidingMenu_behindWidth = 4;

    public static final int SlidingMenu_behindScrollScale = 5;

    public static final int SlidingMenu_touchModeAbove = 6;

    public static final int SlidingMenu_touchModeBehind = 7;

    public static final int SlidingMenu_shadowDrawable = 8;

    public static final int SlidingMenu_shadowWidth = 9;

    public static final int SlidingMenu_fadeEnabled = 10;

    public static final int SlidingMenu_fadeDegree = 11;

    public static final int SlidingMenu_selectorEnabled = 12;

    public static final int SlidingMenu_selectorDrawable = 13;

    public static final int SwipeLayout_drag_edge = 0;

    public static final int SwipeLayout_show_mode = 1;

    /**
     * Each array lists ids in ascending order; its length equals the number of constants with its
     * prefix.
     */
    public static final int[] AudioTextRecord = new int[] {
      0x7f010000,
      0x7f010001,
      0x7f010002
    };

    public static final int[] AutoHideHeaderLayout = new int[] {
      0x7f010003,
      0x7f010004
    };

    public static final int[] BottomNavigationBar = new int[] {
      0x7f010005,
      0x7f010006,
      0x7f010007,
      0x7f010008,
      0x7f010009,
      0x7f01000a,
      0x7f01000b
    };

    public static final int[] CustomProgressBar = new int[] {
      0x7f01000c,
      0x7f01000d,
      0x7f01000e,
      0x7f01000f,
      0x7f010010,
      0x7f010011,
      0x7f010012
    };

    public static final int[] FlowLayout = new int[] {
      0x7f010013,
      0x7f010014
    };

    public static final int[] MyTextView = new int[] {
      0x7f010015,
      0x7f010016
    };

    /**
     * Entry i here is the id read by ProgressWheel constant i, e.g. index 3 barColor gives
     * 0x7f01001a.
     */
    public static final int[] ProgressWheel = new int[] {
      0x7f010017,
      0x7f010018,
      0x7f010019,
      0x7f01001a,
      0x7f01001b,
      0x7f01001c,
      0x7f01001d,
      0x7f01001e,
      0x7f01001f,
      0x7f010020,
      0x7f010021,
      0x7f010022
    };

    public static final int[] SeekBarView = new int[] {
      0x7f010023,
      0x7f010024,
      0x7f010025,
      0x7f010026,
      0x7f010027,
      0x7f010028,
      0x7f010029,
      0x7f01002a,
      0x7f01002b,
      0x7f01002c,
      0x7f01002d,
      0x7f01002e
    };

    public static final int[] ShapeImageView = new int[] {
      0x7f01002f,
      0x7f010030,
      0x7f010031,
      0x7f010032,
      0x7f010033,
      0x7f010034,
      0x7f010035
    };

    /**
     * Fourteen ids, 0x7f010036 to 0x7f010043, in the order of the SlidingMenu constants above.
     */
    public static final int[] SlidingMenu = new int[] {
      0x7f010036,
      0x7f010037,
      0x7f010038,
      0x7f010039,
      0x7f01003a,
      0x7f01003b,
      0x7f01003c,
      0x7f01003d,
      0x7f01003e,
      0x7f01003f,
      0x7f010040,
      0x7f010041,
      0x7f010042,
      0x7f010043
    };

    /**
     * Last array; its final id 0x7f010045 closes the sequence that began in AudioTextRecord.
     */
    public static final int[] SwipeLayout = new int[] {
      0x7f010044,
      0x7f010045
    };
  }
}
