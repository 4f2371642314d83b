/*
 * A RelativeLayout paired with a SelectShapeDelegate created in each constructor. Constructors
 * that receive an AttributeSet pass it, with this view, to SelectorViewProxy after the delegate
 * has been assigned.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeRelativeLayout extends RelativeLayout implements ISelectShapeX2C {

	public SelectShapeDelegate shapeDelegate;

	public SelectShapeRelativeLayout(Context context) {
		super(context);
		initDelegate();
	}

	private void initDelegate() {
		shapeDelegate = new SelectShapeDelegate(this);
	}

	@Override
	public SelectShapeDelegate getSelectShapeDelegate() {
		// Returns null if reached before initDelegate has run in the constructor.
		return shapeDelegate;
	}

	/**
	 * The constructor used when the layout is inflated from XML; the one-argument constructor
	 * applies no selector attributes.
	 */
	public SelectShapeRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		// Must stay after initDelegate: the proxy receives this view while the delegate field is
		// already filled.
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeRelativeLayout.this, iAttrHosts);
	}

}
