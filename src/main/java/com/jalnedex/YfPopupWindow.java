/*
 * A PopupWindow built from a content view, a size and a focus flag, which also holds a Context
 * given through setContext.
 */
package com.jalnedex;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class YfPopupWindow extends PopupWindow {

	private Context context;

	public YfPopupWindow(View contentView, int width, int height, boolean focusable) {
		super(contentView, width, height, focusable);
	}

	public void setContext(Context context) {
		this.context = context;
	}
}
