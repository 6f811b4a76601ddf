// Stand-in for the GDT ad SDK's banner request: holds the test flag and refresh interval; no ad is ever served.
package com.qq.e.ads;

public class AdRequest {
	boolean testAd;
	int refresh;

	public void setTestAd(boolean testAd) {
		this.testAd = testAd;
	}

	public void setRefresh(int seconds) {
		this.refresh = seconds;
	}
}
