/*
 * Maps a car brand name to the drawable shown as that car's icon in the my-cars list. getImageRes
 * keeps no state, so one instance can serve every view holder, and it reaches them through
 * MyCarsViewHolderFactory. Matching is exact and case-sensitive. A null or unmatched brand gets
 * the default icon, so a missing brand never causes a failure.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter;

import androidx.annotation.DrawableRes;

import com.obrilix.obrilix.R;

public class CarIconManager {

    @DrawableRes
    public int getImageRes(String brand) {
        // A switch on a null String throws NullPointerException, so null has to be handled before
        // the switch; a car with no brand gets the default icon.
        if (brand == null) {
            return R.drawable.car_icon_default;
        }

        // A String switch compares with equals, so spelling, spaces and case must match the keys
        // exactly. "BMW" gives car_icon_bmw, while "Bmw" or "BMW " falls through to the default.
        // To support a new brand, add a case here together with a matching drawable resource.
        switch (brand) {
            case "Acura":
                return R.drawable.car_icon_acura;
            case "Alfa Romeo":
                return R.drawable.car_icon_alfa_romeo;
            case "Aston Martin":
                return R.drawable.car_icon_aston_martin;
            case "Audi":
                return R.drawable.car_icon_audi;
            case "Bentley":
                return R.drawable.car_icon_bentley;
            case "BMW":
                return R.drawable.car_icon_bmw;
            case "Bugatti":
                return R.drawable.car_icon_bugatti;
            case "Cadillac":
                return R.drawable.car_icon_cadillac;
            case "Chery":
                return R.drawable.car_icon_cherry;
            case "Chevrolet":
                return R.drawable.car_icon_chevrolet;
            case "Chrysler":
                return R.drawable.car_icon_chrysler;
            case "Citroen":
                return R.drawable.car_icon_citroen;
            case "Daewoo":
                return R.drawable.car_icon_daewoo;
            case "Datsun":
                return R.drawable.car_icon_datsun;
            case "Dodge":
                return R.drawable.car_icon_dodge;
            case "Ferrari":
                return R.drawable.car_icon_ferrari;
            case "Fiat":
                return R.drawable.car_icon_fiat;
            case "Ford":
                return R.drawable.car_icon_ford;
            case "GMC":
                return R.drawable.car_icon_gmc;
            case "Genesis":
                return R.drawable.car_icon_genesis;
            case "Geely":
                return R.drawable.car_icon_geely;
            case "Great Wall":
                return R.drawable.car_icon_great_wall;
            case "Honda":
                return R.drawable.car_icon_honda;
            case "Hummer":
                return R.drawable.car_icon_hummer;
            case "Hyundai":
                return R.drawable.car_icon_hyundai;
            case "Infiniti":
                return R.drawable.car_icon_infiniti;
            case "Isuzu":
                return R.drawable.car_icon_isuzu;
            case "Jaguar":
                return R.drawable.car_icon_jaguar;
            case "Jeep":
                return R.drawable.car_icon_jeep;
            case "KIA":
                return R.drawable.car_icon_kia;
            case "Koenigsegg":
                return R.drawable.car_icon_koenigsegg;
            case "LADA":
                return R.drawable.car_icon_lada;
            case "Lamborghini":
                return R.drawable.car_icon_lamborghini;
            // Both spellings, with and without the space, share one icon; further aliases can be
            // added the same way, as stacked case labels.
            case "Land Rover":
            case "LandRover":
                return R.drawable.car_icon_land_rover;
            case "Lexus":
                return R.drawable.car_icon_lexus;
            case "Lifan":
                return R.drawable.car_icon_lifan;
            case "Lincoln":
                return R.drawable.car_icon_lincoln;
            case "Lotus":
                return R.drawable.car_icon_lotus;
            case "Maserati":
                return R.drawable.car_icon_maserati;
            case "Maybach":
                return R.drawable.car_icon_maybach;
            case "Mazda":
                return R.drawable.car_icon_mazda;
            case "McLaren":
                return R.drawable.car_icon_mclaren;
            case "Mercedes Benz":
                return R.drawable.car_icon_mercedes_benz;
            case "MINI":
                return R.drawable.car_icon_mini;
            case "Mitsubishi":
                return R.drawable.car_icon_mitsubishi;
            case "Nissan":
                return R.drawable.car_icon_nissan;
            case "Opel":
                return R.drawable.car_icon_opel;
            case "Peugeot":
                return R.drawable.car_icon_peugeot;
            case "Pontiac":
                return R.drawable.car_icon_pontiac;
            case "Porsche":
                return R.drawable.car_icon_porsche;
            case "Ravon":
                return R.drawable.car_icon_ravon;
            case "Renault":
                return R.drawable.car_icon_renault;
            case "Rolls Royce":
                return R.drawable.car_icon_rolls_royce;
            case "Rover":
                return R.drawable.car_icon_rover;
            case "Saab":
                return R.drawable.car_icon_saab;
            case "Seat":
                return R.drawable.car_icon_seat;
            case "Skoda":
                return R.drawable.car_icon_skoda;
            case "Smart":
                return R.drawable.car_icon_smart;
            // Same alias pattern as Land Rover: the spaced and joined forms both map to one
            // drawable.
            case "Ssang Yong":
            case "SsangYong":
                return R.drawable.car_icon_ssang_young;
            case "Subaru":
                return R.drawable.car_icon_subaru;
            case "Suzuki":
                return R.drawable.car_icon_suzuki;
            case "Tesla":
                return R.drawable.car_icon_tesla;
            case "Toyota":
                return R.drawable.car_icon_toyota;
            case "Volkswagen":
                return R.drawable.car_icon_volkswagen;
            case "Volvo":
                return R.drawable.car_icon_volvo;
            case "Vortex":
                return R.drawable.car_icon_vortex;
            // These two keys are written in Cyrillic script, so a brand string must use the same
            // characters; a look-alike Latin spelling will not match and gets the default icon.
            case "ГАЗ":
                return R.drawable.car_icon_gaz;
            case "УАЗ":
                return R.drawable.car_icon_uaz;
            // Any brand not listed above lands here, so an unknown brand shows the generic icon
            // rather than no image at all.
            default:
                return R.drawable.car_icon_default;
        }
    }
}
