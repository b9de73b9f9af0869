/*
 * Receives hour and minute changes from an Android TimePicker and hands each one, unaltered, to a
 * managed .NET object through a native method. The static block binds that native method when the
 * class loads, the constructor creates the paired managed object, and refList keeps Java objects
 * reachable for as long as this instance holds them.
 */
package md5eb8fd16ff29dcc577216d75acfcbbfeb;

public class TimeFragment_InternalTimeChangedListener
	extends java.lang.Object
	implements
		android.widget.TimePicker.OnTimeChangedListener,
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		__md_methods = 
			"n_onTimeChanged:(Landroid/widget/TimePicker;II)V:GetOnTimeChanged_Landroid_widget_TimePicker_IIHandler:Android.Widget.TimePicker/IOnTimeChangedListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// Runs once at class load, so the binding for n_onTimeChanged is in place before any
		// constructor or callback on this class can run.
		mono.android.Runtime.register ("Android.Widget.TimeFragment+InternalTimeChangedListener, EnCore.Android", TimeFragment_InternalTimeChangedListener.class, __md_methods);
	}


	public TimeFragment_InternalTimeChangedListener ()
	{
		super ();
		// Only create the managed peer for this exact type, not for subclasses
		if (getClass () == TimeFragment_InternalTimeChangedListener.class)
			mono.android.TypeManager.Activate ("Android.Widget.TimeFragment+InternalTimeChangedListener, EnCore.Android", "", this, new java.lang.Object[] {  });
	}


	public void onTimeChanged (android.widget.TimePicker view, int hourOfDay, int minute)
	{
		n_onTimeChanged (view, hourOfDay, minute);
	}

	private native void n_onTimeChanged (android.widget.TimePicker view, int hourOfDay, int minute);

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
