/*
 * Holds one row of the my-cars list and shows a car's gosnomer text, its brand plus model, and its
 * brand icon. On a tap it pushes the bound Car into the shared Subject, so subscribers learn which
 * car was picked. The holder is reused for other cars, so all per-car state lives in mCar.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.cars.Car;

import io.reactivex.subjects.Subject;

public class MyCarsViewHolder extends RecyclerView.ViewHolder {

    private CarIconManager mIconManager;

    private Car mCar;

    @BindView(R.id.my_cars_item_image)
    ImageView mImage;

    @BindView(R.id.my_cars_item_text_view_gosnomer)
    TextView mTextViewGosnomer;

    @BindView(R.id.my_cars_item_text_view_model)
    TextView mTextViewModel;

    public MyCarsViewHolder(@NonNull View view,
                            @NonNull Subject<Car> subject,
                            @NonNull CarIconManager iconManager) {
        super(view);

        mIconManager = iconManager;

        // Fills the three @BindView fields from the row view; it must run before bindView touches
        // them.
        ButterKnife.bind(this, view);

        // The lambda reads mCar at click time, so after recycling it emits whichever car was bound
        // last, not the first one.
        view.setOnClickListener(v -> subject.onNext(mCar));
    }

    public void bindView(Car car) {
        mCar = car;
        mTextViewGosnomer.setText(mCar.getGosnomer());

        // Example: brand "Audi" with model "A4" gives "Audi A4"; with a null model only "Audi" is
        // shown, with no trailing space.
        StringBuilder modelBuilder = new StringBuilder();
        modelBuilder.append(mCar.getBrand());
        if (mCar.getModel() != null) {
            modelBuilder.append(" ").append(mCar.getModel());
        }
        mTextViewModel.setText(modelBuilder.toString());

        int imageRes = mIconManager.getImageRes(mCar.getBrand());
        // Falls back to the default icon if the lookup yields 0, the value Android uses for no
        // resource.
        if (imageRes == 0) {
            imageRes = R.drawable.car_icon_default;
        }
        mImage.setImageResource(imageRes);
    }
}
