package com.dorronia.heinekenlwp;

public final class BuildConfig {
	
	public static final boolean DEBUG = true;
}
