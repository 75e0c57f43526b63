// Replacement for DBFlow 3's process-model transaction base (not served here): onExecute
// processes each model of its list, in order, on the calling thread.
package com.raizlabs.android.dbflow.runtime.transaction.process;

import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class ProcessModelTransaction<T extends BaseModel> {
    private final ProcessModelInfo<T> info;

    protected ProcessModelTransaction(ProcessModelInfo<T> info) {
        this.info = info;
    }

    public void onExecute() {
        for (T model : info.models) {
            processModel(model);
        }
    }

    protected abstract void processModel(T model);
}
