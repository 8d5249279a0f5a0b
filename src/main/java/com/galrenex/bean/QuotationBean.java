/*
 * Holds price series for four steel categories. Each category is a list of regions, and each
 * region names its address and lists dated points. The four nested types have the same shape but
 * are separate classes, so code written for one category cannot take another without mapping. The
 * field names must match the JSON keys, so renaming a field breaks the mapping from the reply.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * Price series per region for four steel categories. The JSON keys are the category names.
 */
public class QuotationBean {
    private List<建筑钢材Bean> 建筑钢材;
    private List<热卷Bean> 热卷;
    private List<中厚板Bean> 中厚板;
    private List<冷扎涂镀Bean> 冷扎涂镀;

    public List<建筑钢材Bean> get建筑钢材() {
        return 建筑钢材;
    }

    public List<热卷Bean> get热卷() {
        return 热卷;
    }

    public List<中厚板Bean> get中厚板() {
        return 中厚板;
    }

    public List<冷扎涂镀Bean> get冷扎涂镀() {
        return 冷扎涂镀;
    }

    /**
     * One region's building steel price series.
     */
    public static class 建筑钢材Bean {
        private String address;
        /**
         * The region's dated points, in the order the reply lists them; nothing here sorts them.
         */
        private List<DataBean> data;

        public String getAddress() {
            return address;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Kept as the reply's string and not parsed into a date.
             */
            private String date;
            /**
             * Held as a float, which keeps about seven significant digits, so a value like
             * 1234567.8 cannot be stored exactly and reads back as 1234567.75.
             */
            private float weight;

            public String getDate() {
                return date;
            }

            public float getWeight() {
                return weight;
            }
        }
    }

    /**
     * One region's hot-rolled coil price series.
     */
    public static class 热卷Bean {
        private String address;
        private List<DataBean> data;

        public String getAddress() {
            return address;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date;
            /**
             * Has the same float precision limit as the building steel point.
             */
            private float weight;

            public String getDate() {
                return date;
            }

            public float getWeight() {
                return weight;
            }
        }
    }

    /**
     * One region's medium and heavy plate price series.
     */
    public static class 中厚板Bean {
        private String address;
        private List<DataBean> data;

        public String getAddress() {
            return address;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date;
            private float weight;

            public String getDate() {
                return date;
            }

            public float getWeight() {
                return weight;
            }
        }
    }

    /**
     * One region's cold-rolled and coated price series.
     */
    public static class 冷扎涂镀Bean {
        private String address;
        private List<DataBean> data;

        public String getAddress() {
            return address;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String date;
            private float weight;

            public String getDate() {
                return date;
            }

            public float getWeight() {
                return weight;
            }
        }
    }
}
