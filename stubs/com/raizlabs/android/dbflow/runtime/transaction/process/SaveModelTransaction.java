// Replacement for DBFlow 3's SaveModelTransaction (not served here): saves each model of its list.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class SaveModelTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {
    public SaveModelTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.save();
    }
}
