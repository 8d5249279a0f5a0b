/*
 * Tests the steel weight calculators. One test opens each of the fifteen grid entries in order and
 * checks that the opened screen's title is the entry's text followed by 计算. Each other test runs a
 * single calculator through run, which fills the weight-mode fields in ONE order. run expects a
 * toast while the last field is empty, reads the weight, then switches to length mode and reads a
 * length from the TWO fields. A few tests go further: they check the unequal-angle weight formula
 * text, two extra octagon-bar lengths, and the checkered plate's two pickers in both modes.
 */
package com.galrenex.calculation;

import static com.galrenex.testing.Steps.click;
import static com.galrenex.testing.Steps.findText;
import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.message;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.text;
import static com.galrenex.testing.Steps.views;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.galrenex.R;
import com.galrenex.activity.CalculatorActivity;
import com.galrenex.activity.calculation.BDBJGActivity;
import com.galrenex.activity.calculation.BGActivity;
import com.galrenex.activity.calculation.BJGActivity;
import com.galrenex.activity.calculation.CGActivity;
import com.galrenex.activity.calculation.DBJGActivity;
import com.galrenex.activity.calculation.FGActivity;
import com.galrenex.activity.calculation.GBActivity;
import com.galrenex.activity.calculation.GGActivity;
import com.galrenex.activity.calculation.GZGActivity;
import com.galrenex.activity.calculation.HWGActivity;
import com.galrenex.activity.calculation.HXGGActivity;
import com.galrenex.activity.calculation.LJGActivity;
import com.galrenex.activity.calculation.LWGActivity;
import com.galrenex.activity.calculation.LXGActivity;
import com.galrenex.activity.calculation.YGPTActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The calculator grid and each calculator through its screen. Expected values are the calculators'
 * formulas worked by hand (mm and m in, tonnes at 7.85e-6 t per mm²·m).
 */
@RunWith(RobolectricTestRunner.class)
public class SteelCalculatorTest {
    /**
     * ONE and TWO list the field ids in screen order; type fills them by index, so values must be
     * given in that order and run can drive at most seven fields per mode.
     */
    private static final int[] ONE = {R.id.gb_one_1_edit, R.id.gb_one_2_edit, R.id.gb_one_3_edit,
            R.id.gb_one_4_edit, R.id.gb_one_5_edit, R.id.gb_one_6_edit, R.id.gb_one_7_edit};
    private static final int[] TWO = {R.id.gb_two_1_edit, R.id.gb_two_2_edit, R.id.gb_two_3_edit,
            R.id.gb_two_4_edit, R.id.gb_two_5_edit, R.id.gb_two_6_edit, R.id.gb_two_7_edit};

    @Test
    @Config(qualifiers = "w480dp-h1600dp")
    public void eachGridEntryOpensTheCalculatorItNames() {
        // This order must match the grid's order, since entry i is expected to open
        // screens.get(i).
        List<Class<? extends Activity>> screens = Arrays.asList(GBActivity.class, LWGActivity.class,
                YGPTActivity.class, HXGGActivity.class, DBJGActivity.class, BDBJGActivity.class, CGActivity.class,
                GZGActivity.class, GGActivity.class, LXGActivity.class, BGActivity.class, LJGActivity.class,
                BJGActivity.class, HWGActivity.class, FGActivity.class);
        CalculatorActivity grid = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.calculator_recycler);
        assertEquals(15, list.getAdapter().getItemCount());
        for (int i = 0; i < 15; i++) {
            View item = row(list, i);
            click(item);
            Activity calculator = follow(grid, screens.get(i));
            // Each calculator's title is its grid label with 计算 appended, so a label change on
            // either side breaks this check.
            assertEquals(text(item, R.id.calculator_card_list_item_tv) + "计算", text(calculator, R.id.base_title_tv));
        }
    }

    @Test
    public void steelPlate() {
        // 7.85e-6·10·1000·6 = 0.471; 0.942 / (7.85e-6·10·1000) = 12
        run(GBActivity.class, new String[]{"10", "1000", "6"}, "请输入长度", "0.4710 吨",
                new String[]{"10", "1000", "0.942"}, "12.0000 m");
    }

    @Test
    public void rebarTube() {
        // 6.17e-6·10²·100 = 0.0617; 0.2468 / (6.17e-6·20²) = 0.2468 / 0.002468 = 100
        run(LWGActivity.class, new String[]{"10", "100"}, "请输入长度", "0.0617 吨",
                new String[]{"20", "0.2468"}, "100.0000 m");
    }

    @Test
    public void wireRod() {
        // 6.165e-6·10²·1000 = 0.6165; 0.4932 / (6.165e-6·20²) = 0.4932 / 0.002466 = 200
        run(YGPTActivity.class, new String[]{"10", "1000"}, "请输入长度", "0.6165 吨",
                new String[]{"20", "0.4932"}, "200.0000 m");
    }

    @Test
    public void hSectionTube() {
        // 100·6 + 2·8·94 + 0.8584·(64−16) = 2145.2032; ·1000·7.85e-6 = 16.83984512;
        // 16.8398 / 0.01683984512 = 999.99732…
        run(HXGGActivity.class, new String[]{"100", "100", "6", "8", "4", "1000"}, "请输入长度", "16.8398 吨",
                new String[]{"100", "100", "6", "8", "4", "16.8398"}, "999.9973 m");
    }

    @Test
    public void equalAngle() {
        // 5·95 + 0.215·(30.25−18) = 477.63375; ·1000·7.85e-6 = 3.7494249375;
        // 11·87 + 0.215·(400−200) = 1000, so 0.785 / 0.00785 = 100
        run(DBJGActivity.class, new String[]{"50", "5", "5.5", "3", "1000"}, "请输入长度", "3.7494 吨",
                new String[]{"49", "11", "20", "10", "0.785"}, "100.0000 m");
    }

    @Test
    public void unequalAngleAndItsWeightFormula() {
        // 6·157 + 0.215·(100−50) = 952.75; ·6·7.85e-6 = 0.044874525;
        // 11·87 + 0.215·(400−200) = 1000, so 0.785 / 0.00785 = 100
        Activity screen = run(BDBJGActivity.class, new String[]{"100", "63", "6", "10", "5", "6"}, "请输入长度",
                "0.0449 吨", new String[]{"60", "38", "11", "20", "10", "0.785"}, "100.0000 m");
        // gb_rb_one returns to weight mode before the statement is opened, so the formula shown is
        // the weight formula.
        screen.findViewById(R.id.gb_rb_one).performClick();
        click(screen.findViewById(R.id.gb_statement_tv));
        String shown = message(ShadowDialog.getLatestDialog());
        // Only the text after the message's last newline is compared, so any lines above the
        // formula are ignored.
        assertEquals("W=0.00000785*[d*(B+b-d)+0.215(R*R-2*r*r)]*L", shown.substring(shown.lastIndexOf('\n') + 1));
    }

    @Test
    public void channel() {
        // 10·1 + 2·1·(5−1) + 0.349·(4−1) = 19.047; ·1000·7.85e-6 = 0.14951895;
        // 100·5 + 2·1·75.5 + 0.349·(1225−225) = 1000, so 0.785 / 0.00785 = 100
        run(CGActivity.class, new String[]{"10", "5", "1", "1", "2", "1", "1000"}, "请输入长度", "0.1495 吨",
                new String[]{"100", "80.5", "5", "1", "35", "15", "0.785"}, "100.0000 m");
    }

    @Test
    public void iBeam() {
        // 100·5 + 2·8·45 + 0.8584·(36−25) = 1229.4424; ·1000·7.85e-6 = 9.65112284;
        // 150·5 + 2·1.5·59 + 0.8584·(1406.25−156.25) = 2000, so 1.57 / 0.0157 = 100
        run(GZGActivity.class, new String[]{"100", "50", "5", "8", "6", "5", "1000"}, "请输入长度", "9.6511 吨",
                new String[]{"150", "64", "5", "1.5", "37.5", "12.5", "1.57"}, "100.0000 m");
    }

    @Test
    public void steelPipe() {
        // 2.466e-5·5·95·6 = 0.070281; 0.1233 / (2.466e-5·5·100) = 10, printed as a plain double
        run(GGActivity.class, new String[]{"100", "5", "6"}, "请输入长度", "0.0703 吨",
                new String[]{"105", "5", "0.1233"}, "10.0 m");
    }

    @Test
    public void spiralPipe() {
        // 2.466e-5·5·95·10 = 0.117135; 0.1233 / (2.466e-5·5·100) = 10
        run(LXGActivity.class, new String[]{"100", "5", "10"}, "请输入长度", "0.1171 吨",
                new String[]{"105", "5", "0.1233"}, "10.0000 m");
    }

    @Test
    public void flatBar() {
        // 7.85e-6·100·10·1000 = 7.85; 0.785 / (7.85e-6·100·10) = 100
        run(BGActivity.class, new String[]{"100", "10", "1000"}, "请输入长度", "7.8500 吨",
                new String[]{"100", "10", "0.785"}, "100.0000 m");
    }

    @Test
    public void hexagonBar() {
        // 6.798e-6·20²·1000 = 2.7192; 0.6798 / (6.798e-6·20²) = 0.6798 / 0.0027192 = 250
        run(LJGActivity.class, new String[]{"20", "1000"}, "请输入长度", "2.7192 吨",
                new String[]{"20", "0.6798"}, "250.0000 m");
    }

    @Test
    public void octagonBar() {
        // 6.798e-6·10²·1000 = 0.6798; 0.3399 / (6.798e-6·10²) = 0.3399 / 0.0006798 = 500
        Activity screen = run(BJGActivity.class, new String[]{"10", "1000"}, "请输入长度", "0.6798 吨",
                new String[]{"10", "0.3399"}, "500.0000 m");
        // 0.1 / 0.0006798 = 147.10208…, kept to the four decimals shown; a distance of 0.0 gives no length
        type(screen, TWO, new String[]{"10", "0.1"}, 2);
        assertEquals("147.1021 m", go(screen));
        type(screen, TWO, new String[]{"0.0", "0.1"}, 2);
        assertEquals("0.0000 m", go(screen));
    }

    @Test
    public void checkeredPlateWithBothPickersInBothModes() {
        // Default 菱形 / 2.5 (k = 0.0216): 0.0216·2·1.5 = 0.0648; 0.108 / (0.0216·1.25) = 4
        Activity screen = run(HWGActivity.class, new String[]{"1.5", "2"}, "请输入长度", "0.0648 吨",
                new String[]{"1.25", "0.108"}, "4.0000 m");
        // 圆豆形 / 6 (k = 0.0481): 0.2405 / (0.0481·1.25) = 0.2405 / 0.060125 = 4
        pick(screen, R.id.spinner_two_1, 2);
        // The values are wheel positions, not the shown values: index 2 on the first wheel shows
        // 圆豆形 and index 7 on the second shows 6, as the labels then confirm.
        pick(screen, R.id.spinner_two_2, 7);
        assertEquals("圆豆形", text(screen, R.id.spinner_two_1_tv));
        assertEquals("6", text(screen, R.id.spinner_two_2_tv));
        type(screen, TWO, new String[]{"1.25", "0.2405"}, 2);
        assertEquals("4.0000 m", go(screen));
        // 扁豆形 / 4 (k = 0.0324): 0.0324·2·1.5 = 0.0972
        screen.findViewById(R.id.gb_rb_one).performClick();
        pick(screen, R.id.spinner_1, 1);
        pick(screen, R.id.spinner_2, 3);
        assertEquals("0.0972 吨", go(screen));
    }

    @Test
    public void squareBarInTonnes() {
        // 7.85e-6·100²·2 = 0.157; 0.785 / (7.85e-6·100²) = 0.785 / 0.0785 = 10
        run(FGActivity.class, new String[]{"100", "2"}, "请输入长度", "0.1570 吨",
                new String[]{"100", "0.785"}, "10.0000 m");
    }

    /**
     * Opens a calculator; with the last weight-mode field left empty it must toast emptyToast, filled it must
     * show weight; then in length mode the two-fields must give length.
     */
    private Activity run(Class<? extends Activity> screen, String[] one, String emptyToast, String weight,
                         String[] two, String length) {
        Activity a = Robolectric.buildActivity(screen).setup().get();
        // All fields but the last are filled, so go() reaches the empty-field check; every caller
        // here passes 请输入长度 as the toast expected for that last field.
        type(a, ONE, one, one.length - 1);
        go(a);
        assertEquals(emptyToast, ShadowToast.getTextOfLatestToast());
        // Typing all the values again only sets the last field anew; the earlier fields keep the
        // same values.
        type(a, ONE, one, one.length);
        assertEquals(weight, go(a));
        // gb_rb_two switches to length mode, and the second field group must become visible before
        // its fields are typed.
        a.findViewById(R.id.gb_rb_two).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.gb_group_two_linear).getVisibility());
        // In every caller the last length-mode value is a weight, for example 0.942 in steelPlate,
        // which turns into 0.942 / (7.85e-6·10·1000) = 12 m.
        type(a, TWO, two, two.length);
        assertEquals(length, go(a));
        return a;
    }

    /**
     * count may be smaller than values.length, which run uses to leave the last field empty for
     * the toast check.
     */
    private static void type(Activity a, int[] ids, String[] values, int count) {
        for (int i = 0; i < count; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String go(Activity a) {
        // The result is read right after the click, so the test needs the calculation to set the
        // text during the click itself.
        click(a.findViewById(R.id.gb_go_btn));
        return text(a, R.id.gb_result_tv);
    }

    /** Taps a picker's arrow, turns the wheel to index and presses OK. */
    private static void pick(Activity a, int arrow, int index) {
        click(a.findViewById(arrow));
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // The wheel is the first NumberPicker in the dialog; calling setValue does not notify the
        // picker's value-change listener.
        views(root, NumberPicker.class).get(0).setValue(index);
        // OK is found by the platform's ok string in the dialog, not by a button id.
        findText(root, a.getString(android.R.string.ok)).performClick();
    }
}
