/*
 * Opens an editing screen for the woods of one address and measure type by placing
 * ListWoodsFragment in its container.
 */
package pl.com.valtator.fcaliper.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import pl.com.valtator.fcaliper.BaseActivity;
import pl.com.valtator.fcaliper.common.MeasureType;
import pl.com.valtator.notebook.R;

public class EditActivity extends BaseActivity {

    /**
     * Both values travel in a nested bundle under "bundleEdit". onCreate reads the same keys, so
     * the keys in the two methods must stay in step.
     */
    public static void start(Context context, String woodAddress, MeasureType measureType) {
        Intent intent = new Intent(context, EditActivity.class);
        Bundle bundleEdit = new Bundle();
        bundleEdit.putString("woodAddressKey", woodAddress);
        bundleEdit.putSerializable("measureTypekey", measureType);
        intent.putExtra("bundleEdit", bundleEdit);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);
        // The activity must be launched through start, because this bundle is read without a null
        // check.
        Bundle b = getIntent().getBundleExtra("bundleEdit");

        showFragment(R.id.containerEdit,
                ListWoodsFragment.newInstance(b.getString("woodAddressKey"), (MeasureType) b.getSerializable("measureTypekey")));


    }


}
