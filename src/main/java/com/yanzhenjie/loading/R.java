package com.yanzhenjie.loading;

/**
 * 资源列表。
 */
public final class R {

    private R() {
    }

    public static final class layout {

        /**
         * 加载层
         */
        public static final int loading_wait_dialog = 0x7f0b008f;

        private layout() {
        }
    }

    public static final class id {

        /**
         * 加载层消息显示文本view
         */
        public static final int loading_tv_message = 0x7f0801ca;

        /**
         * 加载view
         */
        public static final int loading_view = 0x7f0801cb;

        private id() {
        }
    }

    public static final class string {

        /**
         * 默认的消息
         */
        public static final int loading_default_messsage = 0x7f100087;

        private string() {
        }
    }

    public static final class style {

        /**
         * 加载风格
         */
        public static final int loadingDialog = 0x7f1102e9;
        public static final int loadingDialog_Loading = 0x7f1102ea;

        private style() {
        }
    }
}
