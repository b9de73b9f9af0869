/*
 * Forwards NumberPicker value changes to a managed .NET handler in the SpinnerDatePicker assembly,
 * passing the picker, old value and new value straight through a native method. Binding happens
 * once at class load, the constructor pairs each instance of exactly this class with a managed
 * object, and the two monodroid methods manage a list that keeps referenced Java objects
 * reachable.
 */
package md5fbf0b99040dfdcde65bed98e75cb59df;

public class MyNumberPickerOnValueChangeListener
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
		mono.android.Runtime.register ("Tsongkha.SpinnerDatePicker.MyNumberPickerOnValueChangeListener, SpinnerDatePicker", MyNumberPickerOnValueChangeListener.class, __md_methods);
	}


	public MyNumberPickerOnValueChangeListener ()
	{
		super ();
		// Only create the managed peer for this exact type, not for subclasses
		if (getClass () == MyNumberPickerOnValueChangeListener.class)
			mono.android.TypeManager.Activate ("Tsongkha.SpinnerDatePicker.MyNumberPickerOnValueChangeListener, SpinnerDatePicker", "", this, new java.lang.Object[] {  });
	}


	public void onValueChange (android.widget.NumberPicker picker, int oldVal, int newVal)
	{
		n_onValueChange (picker, oldVal, newVal);
	}

	private native void n_onValueChange (android.widget.NumberPicker picker, int oldVal, int newVal);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created only on the first add, so an instance that never receives a
		// reference carries no list; the same object added twice is held twice.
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
