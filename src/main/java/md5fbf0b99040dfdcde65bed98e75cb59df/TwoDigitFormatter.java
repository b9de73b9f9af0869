/*
 * Supplies the text a NumberPicker shows for each value by handing the int-to-String conversion to
 * a managed .NET method through n_format. The static block binds that method on class load, and
 * the constructor pairs each instance of exactly this class with its managed object.
 */
package md5fbf0b99040dfdcde65bed98e75cb59df;

public class TwoDigitFormatter
	extends java.lang.Object
	implements
		android.widget.NumberPicker.Formatter,
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	// Registers the native method bindings with the Mono runtime
	static {
		__md_methods = 
			"n_format:(I)Ljava/lang/String;:GetFormat_IHandler:Android.Widget.NumberPicker/IFormatterInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Tsongkha.SpinnerDatePicker.TwoDigitFormatter, SpinnerDatePicker", TwoDigitFormatter.class, __md_methods);
	}


	public TwoDigitFormatter ()
	{
		super ();
		// Only create the managed peer for this exact type, not for subclasses
		if (getClass () == TwoDigitFormatter.class)
			mono.android.TypeManager.Activate ("Tsongkha.SpinnerDatePicker.TwoDigitFormatter, SpinnerDatePicker", "", this, new java.lang.Object[] {  });
	}


	public java.lang.String format (int value)
	{
		// The String returned by the managed side is passed back to the NumberPicker without any
		// check or change.
		return n_format (value);
	}

	private native java.lang.String n_format (int value);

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
