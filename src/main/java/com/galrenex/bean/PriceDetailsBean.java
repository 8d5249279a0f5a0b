package com.galrenex.bean;

/**
 * One storage offer in full.
 */
public class PriceDetailsBean {
    private String weight;
    private String price;
    private CategoryBean category;
    private CompanyBean company;
    private String publishDate;
    private UserBean user;
    private String steelMill;
    private WarehouseBean warehouse;

    public String getWeight() {
        return weight;
    }

    public String getPrice() {
        return price;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public UserBean getUser() {
        return user;
    }

    public String getSteelMill() {
        return steelMill;
    }

    public WarehouseBean getWarehouse() {
        return warehouse;
    }

    /**
     * A goods category and, through superior, the chain of its parents.
     */
    public static class CategoryBean {
        private String name;
        private CategoryBean superior;

        public String getName() {
            return name;
        }

        public CategoryBean getSuperior() {
            return superior;
        }
    }

    public static class CompanyBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class UserBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }

    public static class WarehouseBean {
        private String name;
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
}
