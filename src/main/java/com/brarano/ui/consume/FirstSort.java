/*
 * A first-level category as received from the server. It carries an optional banner category
 * (topCategory) and its second-level groups, each of which holds its own third-level TypeModel
 * list. Only getters exist, so the fields are filled by deserialization.
 */
package com.brarano.ui.consume;

import com.brarano.model.TypeModel;

import java.util.ArrayList;

public class FirstSort extends TypeModel {
    private TypeModel topCategory;
    private ArrayList<SecondSort> secondCategorys;

    public class SecondSort extends TypeModel {
        private ArrayList<TypeModel> thirdCategorys;

        public SecondSort(String id, String name) {
            super(id, name);
        }

        public ArrayList<TypeModel> getThirdCategorys() {
            return thirdCategorys;
        }
    }

    public FirstSort(String id, String name) {
        super(id, name);
    }

    public TypeModel getTopCategory() {
        return topCategory;
    }

    public ArrayList<SecondSort> getSecondCategorys() {
        return secondCategorys;
    }
}
