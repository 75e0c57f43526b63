// Replacement for DBFlow 3's DeleteModelListTransaction (not served here): deletes each model of its list.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DeleteModelListTransaction<T extends BaseModel> extends ProcessModelTransaction<T> {
    public DeleteModelListTransaction(ProcessModelInfo<T> info) {
        super(info);
    }

    @Override
    protected void processModel(T model) {
        model.delete();
    }
}
