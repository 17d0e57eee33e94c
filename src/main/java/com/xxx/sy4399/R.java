package com.xxx.sy4399;

@SuppressWarnings("all")
public final class R {

	public static final class attr {
	}

	public final static class drawable {
		public final static int ic_launcher = 0x7f020000;
	}

	public final static class xml {
		public final static int network_security_config = 0x7f040000;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f070000;
		public static final int AppTheme = 0x7f070001;
	}

	public final static class id {
		public final static int action_settings = 0x7f090000;
	}

	public final static class string {
		public final static int action_settings = 0x7f060001;
		public final static int app_name = 0x7f060000;
		public final static int check_ver_failed = 0x7f06000e;
		public final static int exit = 0x7f060005;
		public final static int hello_world = 0x7f060002;
		public final static int init_err_1 = 0x7f060006;
		public final static int init_err_2 = 0x7f060007;
		public final static int need_update = 0x7f06000d;
		public final static int out_of_memory = 0x7f06000a;
		public final static int redownload1 = 0x7f06000b;
		public final static int redownload2 = 0x7f06000c;
		public final static int retry = 0x7f060004;
		public final static int sure = 0x7f060009;
		public final static int tip = 0x7f060003;
		public final static int warning = 0x7f060008;
	}

	public final static class layout {
		public final static int activity_unity_test = 0x7f030000;
	}

	public final static class dimen {
		public final static int activity_horizontal_margin = 0x7f050000;
		public final static int activity_vertical_margin = 0x7f050001;
	}

	public final static class menu {
		public final static int unity_test = 0x7f080000;
	}
}
