/*
 * A ProgressBar holding a SelectShapeDelegate. All three constructors chain into the
 * three-argument one, which creates the delegate and then hands the attributes, possibly null, to
 * SelectorViewProxy.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeProgressBar extends ProgressBar implements ISelectShapeX2C {

	public SelectShapeDelegate shapeDelegate;

	public SelectShapeProgressBar(Context context) {
		// Chains to the two-argument form with null attrs and then to the three-argument form with
		// 0, so SelectorViewProxy still runs, receiving a null AttributeSet.
		this(context, null);
		initDelegate();
	}

	private void initDelegate() {
		// Called once per constructor in the chain; the null check keeps the first delegate, so a
		// one-argument view still ends up with exactly one.
		if (shapeDelegate == null) shapeDelegate = new SelectShapeDelegate(this);
	}

	@Override
	public SelectShapeDelegate getSelectShapeDelegate() {
		return shapeDelegate;
	}

	public SelectShapeProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initDelegate();
	}

	public SelectShapeProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeProgressBar.this, iAttrHosts);
	}
}
