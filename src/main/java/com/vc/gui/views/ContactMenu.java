/*
 * Horizontal menu of contact buttons inflated from a layout. Each child of the buttons container
 * shares one click listener, which turns the view's tag into a ContactButton and forwards it to
 * the registered listener. A tag can be a ContactButton or a String naming a constant; anything
 * else resolves to UNKNOWN, and such clicks are dropped. Subclasses can add buttons in code, and
 * buttons can be shown or hidden by constant.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vc.videochat.R;

public class ContactMenu extends LinearLayout
{
	/**
	 * toInt exposes each constant's integer code; UNKNOWN (-1) is what unrecognized tags resolve
	 * to.
	 */
	public static enum ContactButton
	{
		UNKNOWN(-1),
		CALL(0),
		CHAT(1),
		PROFILE(2),
		ADD(3);
		private int mValue;
		ContactButton(int value)
		{
			mValue = value;
		}
		public int toInt() { return mValue; }
	}
	
	private ContactMenuListener mMenuListener;
	private ViewGroup mButtonsContainer; 

	public ContactMenu(Context context)
	{
		super(context);
		init(context);
	}

	public ContactMenu(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	@TargetApi(11)
	public ContactMenu(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * initButtons must run after findViewById, since it iterates mButtonsContainer.
	 */
	private void init(Context context)
	{
		LayoutInflater.from(context).inflate(R.layout.tc_contact_menu, this);
		
		setOrientation(LinearLayout.HORIZONTAL);
		
		mButtonsContainer = (ViewGroup) findViewById(R.id.buttonsContainer);
				
		initButtons();		
	}

	/**
	 * Every existing child gets the listener, tagged or not. The listener field's initializer has
	 * already run before the constructor body, so it is not null here.
	 */
	private void initButtons()
	{
		int count = mButtonsContainer.getChildCount();
		
		View view;
		
		for (int i = 0; i < count; i++)
		{
			view = mButtonsContainer.getChildAt(i);
			
			if(view != null)
			{
				view.setOnClickListener(mButtonClickListener);
			}
		}		
	}
	
	private OnClickListener mButtonClickListener = new OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			ContactButton button = getContactButtonFromTag(v.getTag());
			
			if(button != ContactButton.UNKNOWN)
			{
				fireMenuListener(button);
			}
		}
	};
	
		
	/**
	 * A "CHAT" tag gives CHAT, but "chat" makes valueOf throw and an Integer tag fails the cast;
	 * both resolve to UNKNOWN.
	 */
	private ContactButton getContactButtonFromTag(Object tag)
	{
		if(tag != null)
		{
			try
			{
				if(tag instanceof ContactButton)
				{
					return (ContactButton) tag;
				}
				else
				{
					return ContactButton.valueOf((String) tag);
				}
			}
			catch(Exception e)
			{
				// unrecognized tag, treated as UNKNOWN
			}
		}
		
		return ContactButton.UNKNOWN;
	}
	
	/**
	 * The tag is set to the constant itself, so no string lookup is needed. The view is appended
	 * after the inflated buttons, wrapping its width and matching the container's height.
	 */
	protected View addContactButton(ContactButton button, int iconRes)
	{
		ImageView view = new ImageView(getContext());
		
		view.setTag(button);
		view.setOnClickListener(mButtonClickListener);
		view.setImageResource(iconRes);
		view.setScaleType(ImageView.ScaleType.CENTER);
		
		LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		
		mButtonsContainer.addView(view, layoutParams);
		
		return view;
	}
	
	/**
	 * Returns the first child whose tag resolves to the given constant, or null if none does.
	 */
	private View getContactButtonView(ContactButton contactButton)
	{
		int count = mButtonsContainer.getChildCount();
		
		View view;
		
		for (int i = 0; i < count; i++)
		{
			view = mButtonsContainer.getChildAt(i);
			
			if(view != null)
			{
				if(getContactButtonFromTag(view.getTag()).equals(contactButton))
				{
					return view;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * GONE makes a hidden button take no space; an unknown constant does nothing.
	 */
	public void setContactButtonVisibility(ContactButton contactButton, boolean isVisible)
	{
		View view = getContactButtonView(contactButton);
		
		if(view != null)
		{
			view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * Only one listener is kept; passing null stops click forwarding.
	 */
	public void setMenuListener(ContactMenuListener listener)
	{
		mMenuListener = listener;
	}
	
	private void fireMenuListener(ContactButton button)
	{
		if(mMenuListener != null)
		{
			mMenuListener.onContactButtonClick(button);
		}
	}
	
	public static interface ContactMenuListener
	{
		public void onContactButtonClick(ContactButton button);
	}
}
