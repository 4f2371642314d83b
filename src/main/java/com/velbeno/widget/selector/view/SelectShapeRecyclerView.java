/*
 * A RecyclerView carrying a SelectShapeDelegate created after the super constructor. The
 * constructors used for inflation then run SelectorViewProxy over the attribute set, and setAttrs
 * forwards attribute hosts to the x2c helper.
 */
package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

public class SelectShapeRecyclerView extends RecyclerView implements ISelectShapeX2C {

	public SelectShapeDelegate shapeDelegate;

	/**
	 * The context is marked non-null, and this form skips SelectorViewProxy entirely, so only the
	 * delegate is set up.
	 */
	public SelectShapeRecyclerView(@androidx.annotation.NonNull Context context) {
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

	public SelectShapeRecyclerView(@androidx.annotation.NonNull Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeRecyclerView(@androidx.annotation.NonNull Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	/**
	 * Calls Companion by its fully qualified name because this file has no import for it.
	 */
	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		x2c.attr.host.util.Companion.applyAttrs(SelectShapeRecyclerView.this, iAttrHosts);
	}
}
