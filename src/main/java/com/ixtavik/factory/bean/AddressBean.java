package com.ixtavik.factory.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of the region tree read from the asset data.json, with its cities and their
 * districts. The province is shown in the address picker through getPickerViewText().
 */
public class AddressBean implements IPickerViewData {

    private String label;
    private List<ChildrenBeanX> children;

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    /**
     * The text OptionsPickerView shows for this entry.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }

    /**
     * A city of the province.
     */
    public static class ChildrenBeanX {

        private String label;
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        /**
         * A district of the city.
         */
        public static class ChildrenBean {

            private String label;

            public String getLabel() {
                return label;
            }
        }
    }
}
