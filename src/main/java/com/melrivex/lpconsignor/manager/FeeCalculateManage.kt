/*
 * Prices a truck trip from a route result and a fee rule, and formats money and distance strings.
 * calculateFreightCarFee converts the first route path's distance to kilometres with getMtoKm. It
 * charges the starting fee plus banded per-kilometre fees summed by calculateRandFee, and fills a
 * FreightCalculatePriceDetails through getKmValue and getFee. That details class is Parcelable, so
 * its eight string fields can be passed between Android components.
 */
package com.melrivex.lpconsignor.manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.amap.api.services.route.TruckPath
import com.amap.api.services.route.TruckRouteRestult
import com.valbeto.frame.base.utils.BigDecimalUtils
import com.melrivex.lpconsignor.function.order.mvvm.FeeRuleModel
import java.math.BigDecimal

/**
 * 计算费用
 */
@Suppress("UNCHECKED_CAST")
object FeeCalculateManage {


    /**
     * Walks subsection_fee in list order, adding each band's full width times its fee until one
     * band contains the trip; that band is charged only from its min. Example: starting 3 km for
     * 10, bands 3–10 at 2 and 10–20 at 1.5, trip 15 km: the first band adds 7×2 = 14, the second
     * gives 14 + 5×1.5 = 21.5, so totalPrice is 31.5 and otherKm 12.
     */
    fun calculateFreightCarFee(result: TruckRouteRestult, feeRuleModel: FeeRuleModel): FreightCalculatePriceDetails {
        val priceDetails = FreightCalculatePriceDetails()

        val ruleModel = feeRuleModel.rules
        val time = result.paths[0].duration.toInt()
        // Only the first path is used; an empty paths list throws IndexOutOfBoundsException.
        val totalKm = getMtoKm(result.paths[0].distance)  // 总公里数
        val start_km = ruleModel.starting_km.toFloat()      // 起步公里数
        val start_fee = ruleModel.starting_fee.toFloat()    //起步费
        var curRandTotalFee = "0.00"  //计算区间之前收到的总费用
        with(priceDetails) {
            this.totalKm = getKmValue(totalKm.toString() + "")
            startKm = getKmValue(ruleModel.starting_km)
            startFee = getFee(ruleModel.starting_fee)
            // Trips up to and including the starting distance cost only the starting fee and leave
            // otherKm and otherFee at 0.00.
            if (totalKm <= start_km) {
                totalPrice = getFee(start_fee.toString() + "")//起步价
                return priceDetails
            }
            // 不在第一个区间
            otherKm = getKmValue(BigDecimal(totalKm.toString()).subtract(BigDecimal(ruleModel.starting_km)).toString())
            ruleModel.subsection_fee.forEach {
                val start = it.min
                val end = it.max
                val fee = it.fee
                val start_f = start.toFloat()
                val end_f = end.toFloat()
                // Both ends are inclusive, so a trip exactly on a shared boundary, such as 10 km
                // above, matches the earlier band.
                if (totalKm >= start_f && totalKm <= end_f) {
                    //找到了所在区间
                    val curRandFee = calculateRandFee(curRandTotalFee, totalKm.toString() + "", start, fee)

                    totalPrice = getFee(BigDecimal(start_fee.toString() + "").add(BigDecimal(curRandFee)).toString())

                    otherFee = getFee(curRandFee)
                    return priceDetails
                } else {
                    //累加计算费用
                    val randFee = calculateRandFee(curRandTotalFee, end, start, fee)
                    curRandTotalFee = randFee.toString()
                }
            }
            // 未在指定区间内
            //1.算超出的公里
            val subsection_fee = ruleModel.subsection_fee
            // Past the last band, extra distance is measured from that band's max, or from
            // starting_km when there are no bands; with the bands above and a 25 km trip, the loop
            // leaves 14 + 10×1.5 = 29 and the surplus is 5 km.
            val last_end_km = if (subsection_fee.isEmpty()) ruleModel.starting_km
            else subsection_fee[subsection_fee.size - 1].max

            val surplus_km = BigDecimal(totalKm.toString() + "").subtract(BigDecimal(last_end_km))

            //2.公里费用
            val distance_fee = if(!TextUtils.isEmpty(ruleModel.duration_fee)) ruleModel.duration_fee else "0.00"
            // The surplus is priced at duration_fee, or 0.00 when it is empty; at 1 per km the
            // example gives 5 + 29 = 34 and totalPrice 44.
            val other_fee = surplus_km.multiply(BigDecimal(distance_fee)).plus(curRandTotalFee.toBigDecimal())

            totalPrice = getFee(BigDecimal(start_fee.toString() + "").add(other_fee).toString())
            otherFee = getFee(other_fee.toString())
        }
        return priceDetails
    }

    fun getKmValue(km: String): String {
        val m = "" + km
        return BigDecimalUtils.roundDown(m, 2)
    }

    /**
     * Returns curRandFee + (end_km − start_km) × km_fee; BigDecimal throws NumberFormatException
     * on any empty or non-numeric argument.
     */
    private fun calculateRandFee(curRandFee: String, end_km: String, start_km: String, km_fee: String): String {
        return BigDecimal(curRandFee)
                .add(BigDecimal(end_km).subtract(BigDecimal(start_km)).multiply(BigDecimal(km_fee))).toString()
    }

    /*米转成千米*/
    private fun getMtoKm(distanceForM: Float): Float {
        // Float division, e.g. 12345 m becomes "12.345", is passed to roundDown with two places
        // and parsed back to Float.
        val m = "" + distanceForM / 1000
        val kmVale = BigDecimalUtils.roundDown(m, 2)
        return kmVale.toFloat()
    }


    public class FreightCalculatePriceDetails(
            var start_address_city_id: String = "", //城市id
            var start_address_city_txt: String = "", //城市文本
            var totalPrice: String = "0.00", //总价格
            var totalKm: String = "0.00",//总公里
            var startKm: String = "0.00",//开步公里
            var startFee: String = "0.00",//起步价格
            var otherKm: String = "0.00",//超出的公里
            var otherFee: String = "0.00"//超出的公里费用
    ) : Parcelable {
        /**
         * Reads the strings in the order writeToParcel writes them; changing either order swaps
         * fields after a round trip.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(start_address_city_id)
            parcel.writeString(start_address_city_txt)
            parcel.writeString(totalPrice)
            parcel.writeString(totalKm)
            parcel.writeString(startKm)
            parcel.writeString(startFee)
            parcel.writeString(otherKm)
            parcel.writeString(otherFee)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FreightCalculatePriceDetails> {
            override fun createFromParcel(parcel: Parcel): FreightCalculatePriceDetails {
                return FreightCalculatePriceDetails(parcel)
            }

            override fun newArray(size: Int): Array<FreightCalculatePriceDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Blank or null input yields "0.00"; otherwise roundDown with two places, where
     * getInsuranceFee rounds half up.
     */
    fun getFee(fee: String?): String {
        if (TextUtils.isEmpty(fee)) {
            return "0.00"
        }
        return BigDecimalUtils.roundDown(fee, 2).toString()
    }

    /**
     * 保险费用四舍五入
     */
    fun getInsuranceFee(fee: String?): String {
        if (TextUtils.isEmpty(fee)) {
            return "0.00"
        }
        return BigDecimalUtils.roundHalfUp(fee, 2).toString()
    }

    /**
     * Uses zero places and returns "0", not "0.00", for empty input.
     */
    fun getFee2(fee: String): String {
        if (TextUtils.isEmpty(fee)) {
            return "0"
        }
        return BigDecimalUtils.roundDown(fee, 0).toString()
    }
}
