package com.velbeno.widget.selector.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.kuaishou.ax2c.IAttrHost;
import com.velbeno.widget.selector.ISelectShapeX2C;
import com.velbeno.widget.selector.SelectShapeDelegate;
import com.velbeno.widget.selector.SelectorViewProxy;

import x2c.attr.host.util.Companion;

/**
 * An AppCompatImageView paired with a SelectShapeDelegate, which every constructor creates after
 * super. When attributes are supplied, they are handed to SelectorViewProxy once the delegate
 * exists.
 */
public class SelectShapeView extends AppCompatImageView implements ISelectShapeX2C {

	/**
	 * Null while the AppCompatImageView super constructor is still running.
	 */
	public SelectShapeDelegate shapeDelegate;

	/**
	 * No AttributeSet here, so SelectorViewProxy is skipped and only the delegate is created.
	 */
	public SelectShapeView(Context context) {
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

	public SelectShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDelegate();
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	public SelectShapeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initDelegate();
		// Kept after initDelegate so the view handed to the proxy already has its delegate.
		SelectorViewProxy.proxySelectorAttributes(context, attrs, this);
	}

	@Override
	public void setAttrs(IAttrHost... iAttrHosts) {
		// Applies the given attribute hosts to this view
		Companion.applyAttrs(SelectShapeView.this, iAttrHosts);
	}
}
