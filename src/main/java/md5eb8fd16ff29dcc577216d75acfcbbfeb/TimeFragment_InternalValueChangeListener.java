/*
 * Receives value changes from an Android NumberPicker and forwards the picker with its old and new
 * values, unaltered, to a managed .NET object through a native method. The static block binds that
 * method when the class loads, the constructor creates the paired managed object, and refList
 * keeps Java objects alive while this instance holds them.
 */
package md5eb8fd16ff29dcc577216d75acfcbbfeb;

public class TimeFragment_InternalValueChangeListener
	extends java.lang.Object
	implements
		android.widget.NumberPicker.OnValueChangeListener,
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		__md_methods = 
			"n_onValueChange:(Landroid/widget/NumberPicker;II)V:GetOnValueChange_Landroid_widget_NumberPicker_IIHandler:Android.Widget.NumberPicker/IOnValueChangeListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Android.Widget.TimeFragment+InternalValueChangeListener, EnCore.Android", TimeFragment_InternalValueChangeListener.class, __md_methods);
	}


	public TimeFragment_InternalValueChangeListener ()
	{
		super ();
		// Only create the managed peer for this exact type, not for subclasses
		if (getClass () == TimeFragment_InternalValueChangeListener.class)
			mono.android.TypeManager.Activate ("Android.Widget.TimeFragment+InternalValueChangeListener, EnCore.Android", "", this, new java.lang.Object[] {  });
	}


	public void onValueChange (android.widget.NumberPicker picker, int oldVal, int newVal)
	{
		// No check or conversion happens here: a null picker, or old and new values that are
		// equal, go to the managed side exactly as received.
		n_onValueChange (picker, oldVal, newVal);
	}

	private native void n_onValueChange (android.widget.NumberPicker picker, int oldVal, int newVal);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
