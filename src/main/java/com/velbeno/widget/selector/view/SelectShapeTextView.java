/*
 * An AppCompatTextView that keeps a SelectShapeDelegate, created in each constructor. Only the
 * constructors given an AttributeSet call SelectorViewProxy, and they do so after the delegate is
 * assigned.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

public class SelectShapeTextView extends AppCompatTextView implements ISelectShapeX2C {

	/**
	 * Null during the AppCompatTextView super constructor; set once by initDelegate in whichever
	 * constructor runs.
	 */
	public SelectShapeDelegate shapeDelegate;

	/**
	 * Programmatic creation: no attributes exist, so the proxy step is left out.
	 */
	public SelectShapeTextView(Context context) {
		super(context);
		initDelegate();
	}

	private void initDelegate() {
		shapeDelegate = new SelectShapeDelegate(this);
	}

	@Override
	public SelectShapeDelegate getSelectShapeDelegate() {
		return shapeDelegate;
	}

	public SelectShapeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		// Placed after initDelegate so the delegate is ready when this view reaches the proxy.
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeTextView.this, iAttrHosts);
	}
}
