// Replacement for DBFlow 3's UpdateModelListTransaction (not served here): updates each model of its list.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UpdateModelListTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {
    public UpdateModelListTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.update();
    }
}
