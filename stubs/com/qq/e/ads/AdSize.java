// Stand-in for the GDT ad SDK's banner size: only the BANNER size the app asks for.
package com.qq.e.ads;

public enum AdSize {
	BANNER
}
