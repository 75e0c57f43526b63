// Replacement for DBFlow 3's InsertModelTransaction (not served here): inserts each model of its list.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class InsertModelTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {
    public InsertModelTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.insert();
    }
}
