/*
 * Captures a fixed snapshot of one NetworkInterface: its name, up and multicast state, index, type
 * and the set of its addresses as strings. The constructor reads everything once, and the getters
 * only return those values. setIfIndex is the only way to change the index afterwards. The type is
 * exposed as the int code of IfType.
 */
package com.vc.utils.network;

import android.os.Build;
import android.util.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.HashSet;
import java.util.Set;

public class IpInterface {
	  public enum IfType {
	        p2p(0),
	        tunnel(1),
	        broadcast(2),
	        other(3);

	        IfType(int i) {
	            value = i;
	        }

	        private int value;

	        public int toInt() {
	            return value;
	        }

	        /**
	         * Any code without a matching constant maps to other.
	         */
	        public static IfType getType(int value) {
	            for (IfType type: values()
	                 ) {
	                if(type.toInt() == value) {
	                    return type;
	                }
	            }
	            return other;
	        }
	    }

	    private String m_name;
	    private boolean m_canMulticast = false;
	    private int m_ifIndex = -1;
	    private IfType m_type = IfType.other;
	    private boolean m_isUp = false;
	    private Set<String> m_ipAddressList;

	    @SuppressWarnings("unused")
		IpInterface() {
	    }

	    IpInterface(NetworkInterface networkInterface) {
	        
	    	m_name = networkInterface.getName();

	        boolean isLoopBack;

	        // If the interface cannot be queried, all three flags fall back to false.
	        try {
	            m_canMulticast = networkInterface.supportsMulticast();
				m_isUp = networkInterface.isUp();
				isLoopBack = networkInterface.isLoopback();
			} catch (SocketException e) {
				m_canMulticast = false;
				m_isUp = false;
				isLoopBack = false;
			}
	        // Below KitKat the index stays -1 until a link-local address supplies one.
	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
	            m_ifIndex = networkInterface.getIndex();
	        } else {
	        	m_ifIndex = -1;
	        }

	        m_ipAddressList = new HashSet<String>();
	        for (InterfaceAddress interfaceAddresses : networkInterface.getInterfaceAddresses()) {
	        	if(interfaceAddresses == null) {
	        		continue;
	        	}
	        	InetAddress address = interfaceAddresses.getAddress();
	            // The first non-loopback address with a broadcast address marks the interface
	            // broadcast; the m_type check keeps later addresses from redoing it.
	            if(!isLoopBack  && interfaceAddresses.getBroadcast() != null && m_type == IfType.other) {
	                m_type = IfType.broadcast;
	            }
	            if (address != null) {
	                String ipString = address.getHostAddress();

	                if (address instanceof Inet6Address) {
	                	
	                	// strip the zone suffix, it is re-added below for link-local addresses
	                	int n = ipString.indexOf('%');
	                	// n > 0 keeps the string unchanged when there is no zone or it starts with
	                	// '%'.
	                	if( n > 0 )
	                		ipString = ipString.substring(0, n);
	                	
	                	if( address.isLinkLocalAddress() ) {
	                		int scopeId = ((Inet6Address)address).getScopeId();

	                		// The scope id fills a missing index. On a mismatch it is logged and
	                		// the scope id wins.
	                		if( m_ifIndex < 0 )
	                			m_ifIndex = scopeId;
	                		else if( m_ifIndex != scopeId )  {
	                			Log.e(TAG, "Iface " + m_name + " index " + Integer.toString(m_ifIndex) + " ip " + ipString + " scopeId " + Integer.toString(scopeId));
	                			m_ifIndex = scopeId;
	                		}
	                		
	                		// Example: "fe80::1%wlan0" with scope id 3 is stored as "fe80::1%3".
	                		ipString = new StringBuilder(ipString).append('%').append(scopeId).toString();
	                	}
	                }
	                // The set drops duplicate strings, so getIpCount can be less than the number
	                // of addresses.
	                m_ipAddressList.add(ipString);
	            }
	        }
	        // Point-to-point is checked only when no broadcast address was found; a failed check
	        // leaves the type as other.
	        if(m_type == IfType.other) {
	            try {
	                if (networkInterface.isPointToPoint()) {
	                    m_type = IfType.p2p;
	                }
	            } catch (SocketException e) {
	            }
	        }
	    }

	    @SuppressWarnings("unused")
	    public boolean canMulticast() {
	        return m_canMulticast;
	    }

	    @SuppressWarnings("unused")
	    public int getIfIndex() {
	        return m_ifIndex;
	    }

	    @SuppressWarnings("unused")
	    public int getType() {
	        return m_type.toInt();
	    }

	    @SuppressWarnings("unused")
		public int getIpCount() {
	        return m_ipAddressList.size();
	    }

	    public String getName() {
	        return m_name;
	    }

	    public boolean isUp() {
	        return m_isUp;
	    }

	    /**
	     * Index order follows HashSet iteration, not the order addresses were read, and each call
	     * copies the set into a new array. An out-of-range index gives an empty string.
	     */
	    public String getIpAddress(int index) {
	    	String ipArr = null;
	    	if(index >= 0 && index < m_ipAddressList.size()) {
	    		ipArr = m_ipAddressList.toArray(new String[m_ipAddressList.size()])[index];
	    	} else {
	    		ipArr = new String();
	    	}
	        return ipArr;
	    }
	    
	    public void setIfIndex( int ifIndex ) {
	    	m_ifIndex = ifIndex;
	    }
	    private static final String TAG = "IpInterface";
	}
