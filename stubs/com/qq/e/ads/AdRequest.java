// Stand-in for the GDT ad SDK's banner request: takes the test flag and refresh interval and keeps neither; no ad is ever served.
package com.qq.e.ads;

public class AdRequest {
	public void setTestAd(boolean testAd) {
	}

	public void setRefresh(int seconds) {
	}
}
