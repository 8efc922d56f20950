// Stand-in for the AdMob SDK's AdSize: names the banner size only.
package com.google.ads;

public enum AdSize {
	BANNER
}
