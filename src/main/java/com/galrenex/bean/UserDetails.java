/*
 * Holds the logged-in user's phone and role ids, plus one UserCompanyMapsBean per company
 * membership. Each membership carries that company's id, role, position, display name and avatar,
 * and it nests the company's own details in CompanyBean. All fields are read-only and keep their
 * defaults (null, 0 or false) unless filled by reflection.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The logged-in user: phone, roles, and each company they belong to.
 */
public class UserDetails {
    private String phone;
    /**
     * Integer ids, while each membership's roleId is a String, so comparing the two needs a
     * conversion.
     */
    private List<Integer> rolesIds;
    private List<UserCompanyMapsBean> userCompanyMaps;

    public String getPhone() {
        return phone;
    }

    public List<Integer> getRolesIds() {
        return rolesIds;
    }

    public List<UserCompanyMapsBean> getUserCompanyMaps() {
        return userCompanyMaps;
    }

    /**
     * The user's place in one company.
     */
    public static class UserCompanyMapsBean {
        private int companyId;
        private String roleId;
        private String position;
        private String userName;
        private String userAvatar;
        /**
         * May be null, so check it before reading the company's name, serial number or address.
         */
        private CompanyBean company;

        public int getCompanyId() {
            return companyId;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getPosition() {
            return position;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public static class CompanyBean {
            private String name;
            private String serialNum;
            /**
             * A primitive boolean, so it reads false when never set rather than null.
             */
            private boolean authenticated;
            private String businessScope;
            private String address;

            public String getName() {
                return name;
            }

            public String getSerialNum() {
                return serialNum;
            }

            public boolean isAuthenticated() {
                return authenticated;
            }

            public String getBusinessScope() {
                return businessScope;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
