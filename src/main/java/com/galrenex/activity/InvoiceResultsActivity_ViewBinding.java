/*
 * Binds the views of an InvoiceResultsActivity layout to the activity's fields and routes clicks
 * on the back button to the activity's click method. The constructor looks up each view by id in a
 * source view and assigns it to the target. unbind reverses this by clearing every bound field and
 * the one click listener. unbind may run only once per binding, because it nulls the stored target
 * and throws if that target is already null.
 */
package com.galrenex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrenex.R;

public class InvoiceResultsActivity_ViewBinding implements Unbinder {
	/**
	 * Holds the activity until unbind; a null value here means the bindings were already cleared.
	 */
	private InvoiceResultsActivity target;

	/**
	 * Keeps the back button view, which is the only view given a listener, so unbind can detach
	 * that listener after the activity's fields are cleared.
	 */
	private View view2131296353;

	@UiThread
	public InvoiceResultsActivity_ViewBinding(InvoiceResultsActivity target) {
		// Uses the window's decor view as the search root. The activity's content must already be
		// set, or the required lookups below throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InvoiceResultsActivity_ViewBinding(final InvoiceResultsActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.base_title_back, "field 'baseTitleBack' and method 'click'");
		target.baseTitleBack = Utils.castView(view, R.id.base_title_back, "field 'baseTitleBack'", ImageView.class);
		view2131296353 = view;
		// The debouncing listener drops repeat clicks that arrive in quick succession, so the
		// activity's click runs once per burst of taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});
		// Each lookup throws if the id is missing or the view is not of the given class; the
		// quoted field name appears in that error message.
		target.baseTitleTv = Utils.findRequiredViewAsType(source, R.id.base_title_tv, "field 'baseTitleTv'", TextView.class);
		target.succeedLinear = Utils.findRequiredViewAsType(source, R.id.succeed_linear, "field 'succeedLinear'", LinearLayout.class);
		target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
		target.invoice1 = Utils.findRequiredViewAsType(source, R.id.invoice_1, "field 'invoice1'", TextView.class);
		target.invoice2 = Utils.findRequiredViewAsType(source, R.id.invoice_2, "field 'invoice2'", TextView.class);
		target.invoice3 = Utils.findRequiredViewAsType(source, R.id.invoice_3, "field 'invoice3'", TextView.class);
		target.invoice4 = Utils.findRequiredViewAsType(source, R.id.invoice_4, "field 'invoice4'", TextView.class);
		target.invoice5 = Utils.findRequiredViewAsType(source, R.id.invoice_5, "field 'invoice5'", TextView.class);
		target.invoice6 = Utils.findRequiredViewAsType(source, R.id.invoice_6, "field 'invoice6'", TextView.class);
		target.invoice7 = Utils.findRequiredViewAsType(source, R.id.invoice_7, "field 'invoice7'", TextView.class);
		target.invoice16 = Utils.findRequiredViewAsType(source, R.id.invoice_16, "field 'invoice16'", TextView.class);
		target.invoice17 = Utils.findRequiredViewAsType(source, R.id.invoice_17, "field 'invoice17'", TextView.class);
		target.invoice0 = Utils.findRequiredViewAsType(source, R.id.invoice_0, "field 'invoice0'", TextView.class);
		target.invoice44 = Utils.findRequiredViewAsType(source, R.id.invoice_44, "field 'invoice44'", TextView.class);
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		target.errorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'errorTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		InvoiceResultsActivity target = this.target;
		// The target is copied to a local before the field is nulled, so the field clearing below
		// still has the activity to work on after this binding lets go of it.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.baseTitleBack = null;
		target.baseTitleTv = null;
		target.succeedLinear = null;
		target.scrollView = null;
		target.invoice1 = null;
		target.invoice2 = null;
		target.invoice3 = null;
		target.invoice4 = null;
		target.invoice5 = null;
		target.invoice6 = null;
		target.invoice7 = null;
		target.invoice16 = null;
		target.invoice17 = null;
		target.invoice0 = null;
		target.invoice44 = null;
		target.recyclerview = null;
		target.errorTv = null;

		// Removing the listener drops the anonymous class's reference to the activity, so the view
		// no longer keeps it alive.
		view2131296353.setOnClickListener(null);
		view2131296353 = null;
	}
}
