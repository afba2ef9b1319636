package com.belsavo.andengine.extension.collisions;

public final class R {
    public static final class drawable {
        public static final int ic_action_search=0x7f020040;
        public static final int ic_launcher=0x7f020044;
    }
    public static final class string {
        public static final int app_name=0x7f060033;
    }
    public static final class style {
        public static final int AppTheme=0x7f080003;
    }
}
