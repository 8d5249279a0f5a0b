/*
 * Parsed page of storage offers. Each offer nests its category, warehouse and company as objects.
 * A category links to its parents through superior, while a warehouse has one fixed parent level.
 * PriceDetailsBean extends the offer type, so any field added here also appears in the detailed
 * offer.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * A page of storage offers.
 */
public class StoragesListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String weight;
        private String price;
        private String steelMill;
        /**
         * An Integer rather than an int, so it stays null unless the reply sets it, and unboxing a
         * null into an int throws NullPointerException.
         */
        private Integer warehouseId;
        private CategoryBean category;
        private WarehouseBean warehouse;
        private CompanyBean company;

        public int getId() {
            return id;
        }

        public String getWeight() {
            return weight;
        }

        public String getPrice() {
            return price;
        }

        public String getSteelMill() {
            return steelMill;
        }

        public Integer getWarehouseId() {
            return warehouseId;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public WarehouseBean getWarehouse() {
            return warehouse;
        }

        public CompanyBean getCompany() {
            return company;
        }

        /**
         * A goods category and, through superior, the chain of its parents.
         */
        public static class CategoryBean {
            private String name;
            /**
             * A full path comes from following superior until it is null, so a three-level
             * category takes three steps to walk.
             */
            private CategoryBean superior;

            public String getName() {
                return name;
            }

            public CategoryBean getSuperior() {
                return superior;
            }
        }

        public static class WarehouseBean {
            private String name;
            /**
             * Unlike CategoryBean, the warehouse's parent is a separate type that holds only a
             * name, so this chain stops after one level.
             */
            private SuperiorBean superior;

            public String getName() {
                return name;
            }

            public SuperiorBean getSuperior() {
                return superior;
            }

            public static class SuperiorBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class CompanyBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
