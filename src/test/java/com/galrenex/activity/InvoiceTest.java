/*
 * Robolectric tests feed invoice QR text to InvoiceResultsActivity and check either the fields it
 * fills from the server's lookup or the error panel it shows instead. Every test starts with the
 * session that the @Before method logs in. check() starts the results screen directly with the QR
 * text under "data", while the first test reaches that screen through the scanner launched from
 * MainActivity. The QR text is comma-separated, and the tests show that its second field decides
 * the invoice type and the label shown for the code field.
 */
package com.galrenex.activity;

import static com.galrenex.testing.Steps.follow;
import static com.galrenex.testing.Steps.login;
import static com.galrenex.testing.Steps.replying;
import static com.galrenex.testing.Steps.row;
import static com.galrenex.testing.Steps.start;
import static com.galrenex.testing.Steps.started;
import static com.galrenex.testing.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galrenex.MainActivity;
import com.galrenex.R;
import com.galrenex.testing.ApiServerRule;
import com.google.zxing.client.android.Intents;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void loggedIn() throws Exception {
        login(server, "13800000000");
    }

    private InvoiceResultsActivity check(String qr) {
        // The raw QR text goes into the "data" extra unchanged.
        return start(InvoiceResultsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceResultsActivity.class).putExtra("data", qr));
    }

    @Test
    public void scansFromTheHomeButtonAndTheGridLookTheInvoiceUp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home scan button starts its screen for a result.
        main.findViewById(R.id.home_search_sao).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivityForResult());
        // The grid's 发票查验 starts the same scan.
        row((RecyclerView) main.findViewById(R.id.tab_r_recyclerview), 8).performClick();
        // The grid row starts ZxingActivity, and that intent is the one the result is delivered
        // for.
        Intent scan = started(main, ZxingActivity.class);
        // The capture screen hands back what it read.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent()
                .putExtra(Intents.Scan.RESULT, "01,01,5100191130,01234567,32035.40,20250506,1234 5678,\n"));
        // MainActivity hands the scanned text on to the results screen.
        InvoiceResultsActivity invoice = follow(main, InvoiceResultsActivity.class);
        server.awaitMain(() -> !text(invoice, R.id.invoice_1).isEmpty());
        // A second field of 01 shows as the special invoice type with the machine-code label. The
        // third and fourth fields show up in invoice_1 and invoice_2.
        assertEquals("增值税专票", text(invoice, R.id.invoice_0));
        assertEquals("5100191130", text(invoice, R.id.invoice_1));
        assertEquals("01234567", text(invoice, R.id.invoice_2));
        assertEquals("机器编码", text(invoice, R.id.invoice_44));
        assertEquals("661234567890", text(invoice, R.id.invoice_4));
        assertEquals("成都钢联贸易有限公司", text(invoice, R.id.invoice_6));
        assertEquals("四川蓉川钢铁物资有限公司", text(invoice, R.id.invoice_16));
        // one goods row and the footer
        assertEquals(2, ((RecyclerView) invoice.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void electronicInvoiceShowsItsTypeAndCheckCode() throws Exception {
        // A second field of 10 selects the electronic type and the check-code label.
        InvoiceResultsActivity invoice = check("01,10,051002100111,00112233,17610.62,20250505,98765,ABCD");
        server.awaitMain(() -> !text(invoice, R.id.invoice_1).isEmpty());
        assertEquals("电子增值税普通发票", text(invoice, R.id.invoice_0));
        assertEquals("发票效验码", text(invoice, R.id.invoice_44));
        assertEquals("98765432109876543210", text(invoice, R.id.invoice_4));
    }

    @Test
    public void failedLookupsShowTheErrorPanel() throws Exception {
        // 400 for an unknown invoice; five lookups a day, then 400 with statusCode 1007.
        for (int i = 0; i < 5; i++) {
            // The numbers 00000000 to 00000004 make five different unknown invoices, and each one
            // is answered with the not-found message.
            InvoiceResultsActivity unknown = check("01,01,0000000000,0000000" + i + ",1.00,20250101,0,0");
            server.awaitMain(() -> unknown.findViewById(R.id.succeed_linear).getVisibility() == View.VISIBLE);
            assertEquals("未查询到该发票信息", text(unknown, R.id.error_tv));
        }
        // The sixth lookup hits the daily limit, even though this is the invoice the first test
        // finds.
        InvoiceResultsActivity tooMany = check("01,01,5100191130,01234567,32035.40,20250506,0,0");
        server.awaitMain(() -> tooMany.findViewById(R.id.succeed_linear).getVisibility() == View.VISIBLE);
        assertEquals("今日查询次数过多，请稍后再试!", text(tooMany, R.id.error_tv));
        // While the error panel shows, the scroll view with the results is GONE.
        assertEquals(View.GONE, tooMany.findViewById(R.id.scrollview).getVisibility());

        // replying returns an HttpServer built with a 500 status and this JSON body. The lookup
        // made while it runs shows the not-found text rather than the body's message.
        HttpServer failing = replying(500, "{\"message\":\"error\",\"statusCode\":500}");
        try {
            InvoiceResultsActivity down = check("01,01,5100191130,01234567,32035.40,20250506,0,0");
            server.awaitMain(() -> down.findViewById(R.id.succeed_linear).getVisibility() == View.VISIBLE);
            assertEquals("未查询到该发票信息", text(down, R.id.error_tv));
        } finally {
            // stop(0) closes the server at once, and it sits in finally so the server is closed
            // even when the assertion fails.
            failing.stop(0);
        }
    }
}
