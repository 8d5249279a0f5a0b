/*
 * A read-only model of the reply to an invoice check. Everything sits in one nested invoice
 * object, which holds header fields under their own names (fplx, fpdm, fphm, kprq, code, num,
 * gfMc, gfNsrsbh, xfMc and xfNsrsbh) and goodsData, a list of goods lines. Every leaf value is a
 * String, down to each goods line's amounts and tax.
 */
package com.galrenex.bean;

import java.util.List;

/**
 * The result of checking a scanned invoice.
 */
public class CodeBean {
    /**
     * This is the only field, and every value is reached through getInvoice, so a null invoice
     * leaves nothing else to read.
     */
    private InvoiceBean invoice;

    public InvoiceBean getInvoice() {
        return invoice;
    }

    public static class InvoiceBean {
        // Invoice type code, e.g. "01", "04", "14".
        private String fplx;
        private String fpdm;
        private String fphm;
        private String kprq;
        private String code;
        private String num;
        private String gfMc;
        private String gfNsrsbh;
        private String xfMc;
        private String xfNsrsbh;
        /**
         * One entry for each goods line of the invoice.
         */
        private List<GoodsDataBean> goodsData;

        public String getFplx() {
            return fplx;
        }

        public String getFpdm() {
            return fpdm;
        }

        public String getFphm() {
            return fphm;
        }

        public String getKprq() {
            return kprq;
        }

        public String getCode() {
            return code;
        }

        public String getNum() {
            return num;
        }

        public String getGfMc() {
            return gfMc;
        }

        public String getGfNsrsbh() {
            return gfNsrsbh;
        }

        public String getXfMc() {
            return xfMc;
        }

        public String getXfNsrsbh() {
            return xfNsrsbh;
        }

        public List<GoodsDataBean> getGoodsData() {
            return goodsData;
        }

        /**
         * One goods line: name, spec, unit, amount, unit price, price sum, tax rate and tax sum.
         * All of these are Strings, so totals or tax must be parsed before any arithmetic.
         */
        public static class GoodsDataBean {
            private String name;
            private String spec;
            private String unit;
            private String amount;
            private String priceUnit;
            private String priceSum;
            private String taxRate;
            private String taxSum;

            public String getName() {
                return name;
            }

            public String getSpec() {
                return spec;
            }

            public String getUnit() {
                return unit;
            }

            public String getAmount() {
                return amount;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getPriceSum() {
                return priceSum;
            }

            public String getTaxRate() {
                return taxRate;
            }

            public String getTaxSum() {
                return taxSum;
            }
        }
    }
}
