// Stand-in for AMapCarInfo (AMap navigation SDK, com.amap.api.navi.model), which is not served here: only the members this
// project calls.
package com.amap.api.navi.model;

/** The vehicle navigation plans for: type code, plate and truck measures as text. */
public class AMapCarInfo {
    private String carType = "0";
    private String carNumber;
    private String vehicleSize;
    private String vehicleLoad;
    private String vehicleWeight;
    private String vehicleLength;
    private String vehicleWidth;
    private String vehicleHeight;
    private String vehicleAxis;
    private boolean vehicleLoadSwitch;
    private boolean restriction;

    public void setCarType(String carType) { this.carType = carType; }
    public String getCarNumber() { return carNumber; }
    public void setCarNumber(String carNumber) { this.carNumber = carNumber; }
    public String getVehicleSize() { return vehicleSize; }
    public void setVehicleSize(String vehicleSize) { this.vehicleSize = vehicleSize; }
    public String getVehicleLoad() { return vehicleLoad; }
    public void setVehicleLoad(String vehicleLoad) { this.vehicleLoad = vehicleLoad; }
    public String getVehicleWeight() { return vehicleWeight; }
    public void setVehicleWeight(String vehicleWeight) { this.vehicleWeight = vehicleWeight; }
    public String getVehicleLength() { return vehicleLength; }
    public void setVehicleLength(String vehicleLength) { this.vehicleLength = vehicleLength; }
    public String getVehicleWidth() { return vehicleWidth; }
    public void setVehicleWidth(String vehicleWidth) { this.vehicleWidth = vehicleWidth; }
    public String getVehicleHeight() { return vehicleHeight; }
    public void setVehicleHeight(String vehicleHeight) { this.vehicleHeight = vehicleHeight; }
    public String getVehicleAxis() { return vehicleAxis; }
    public void setVehicleAxis(String vehicleAxis) { this.vehicleAxis = vehicleAxis; }
    public void setVehicleLoadSwitch(boolean on) { this.vehicleLoadSwitch = on; }
    public void setRestriction(boolean on) { this.restriction = on; }
}
