/*
 * Three nested levels of plain beans, each with a label and a list of the level below. The getters
 * return the stored lists themselves, so edits made through them change the bean.
 */
package com.example.jiuguodian.utils.select_city;

import java.util.List;

/**
 * Region picker data: province, city, area; status marks the chosen area.
 */
public class AddressBean {

    private String label;
    /**
     * Null until setCity is called, and getCity returns that null.
     */
    private List<CityBean> city;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    /**
     * Static nested class, so a CityBean can be built without an AddressBean.
     */
    public static class CityBean {

        private String label;
        private List<AreaBean> area;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public static class AreaBean {

            private String label;
            /**
             * Defaults to false. An area counts as chosen only after setStatus(true).
             */
            private boolean isStatus;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isStatus() {
                return isStatus;
            }

            public void setStatus(boolean status) {
                isStatus = status;
            }
        }
    }
}
