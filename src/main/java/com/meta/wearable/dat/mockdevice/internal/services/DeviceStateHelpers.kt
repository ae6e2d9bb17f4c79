/*
 * Builds a fixed protobuf DeviceState snapshot for the mock device. fakeDeviceState passes two
 * Battery values, a thermal level, a hot-car flag, a mount flag and a hinge state to
 * serializeCommonDeviceState. That method sets the hardware and LED sections to all-true health
 * flags and hands each remaining section to a small private serializer. The helpers keep no state,
 * so the result depends only on the arguments.
 */
package com.meta.wearable.dat.mockdevice.internal.services

import com.google.protobuf.ByteString
import com.lorletix.snappmanager.DeviceStateOuterClass

internal class DeviceStateHelpers {
  companion object {
    /**
     * Maps the device battery into BatteryState. The Long fields are narrowed with toInt, so
     * values outside Int range wrap, and health is NORMAL whatever the input.
     */
    private fun serializeBattery(
        battery: Battery
    ): DeviceStateOuterClass.DeviceState.BatteryState {
      return DeviceStateOuterClass.DeviceState.BatteryState.newBuilder()
          .setLevel(battery.stateOfCharge.toInt())
          .setCharge(
              if (battery.isCharging)
                  DeviceStateOuterClass.DeviceState.BatteryState.ChargingState.CHARGING
              else DeviceStateOuterClass.DeviceState.BatteryState.ChargingState.NOT_CHARGING
          )
          .setHealth(DeviceStateOuterClass.DeviceState.BatteryHealthState.NORMAL)
          .setTemperature(battery.temperature.toInt())
          .setVoltage(battery.voltage.toInt())
          .build()
    }

    /**
     * Unlike the device battery, the case state also carries the display scale from
     * DisplayMode.toScale, where PERCENTAGE gives 100 and DOTS gives 4. It also carries fixed
     * firmware and serial byte strings.
     */
    private fun serializeCaseBatteryState(
        battery: Battery
    ): DeviceStateOuterClass.DeviceState.CaseBatteryState {
      return DeviceStateOuterClass.DeviceState.CaseBatteryState.newBuilder()
          .setLevel(battery.stateOfCharge.toInt())
          .setIsCharging(battery.isCharging)
          .setScale(battery.displayMode.toScale())
          .setIncompatibleChargerDetected(battery.incompatibleChargerDetected)
          .setCaseLiquidDetected(battery.caseLiquidDetected)
          .setHealth(DeviceStateOuterClass.DeviceState.BatteryHealthState.NORMAL)
          .setFwVersion(ByteString.copyFrom("123456789".toByteArray()))
          .setSerialNumber(ByteString.copyFrom("TEST12345678".toByteArray()))
          .build()
    }

    private fun serializeThermalState(
        thermalState: DeviceStateOuterClass.DeviceState.ThermalState.ThermalHealthState
    ): DeviceStateOuterClass.DeviceState.ThermalState {
      return DeviceStateOuterClass.DeviceState.ThermalState.newBuilder()
          .setHealth(thermalState)
          .build()
    }

    /**
     * MountState is an enum, so true maps to DON and false to DOFF without a builder.
     */
    private fun serializeMountState(
        isMounted: Boolean
    ): DeviceStateOuterClass.DeviceState.MountState {
      return if (isMounted) DeviceStateOuterClass.DeviceState.MountState.DON
      else DeviceStateOuterClass.DeviceState.MountState.DOFF
    }

    /**
     * Every hardware and LED check is hard-wired to true; only the battery, case, thermal,
     * hot-car, mount and hinge sections vary with the arguments.
     */
    private fun serializeCommonDeviceState(
        battery: Battery,
        caseBattery: Battery,
        thermalState: DeviceStateOuterClass.DeviceState.ThermalState.ThermalHealthState,
        hotCarOccurred: Boolean,
        isMounted: Boolean,
        hingeState: DeviceStateOuterClass.DeviceState.HingeState,
    ): DeviceStateOuterClass.DeviceState {
      return DeviceStateOuterClass.DeviceState.newBuilder()
          .setHwState(
              DeviceStateOuterClass.DeviceState.HardwareState.newBuilder()
                  .setSpeakerOk(true)
                  .setMicrophoneOk(true)
                  .setMcuOk(true)
                  .setImuOk(true)
                  .setDspOk(true)
                  .setCaptouchOk(true))
          .setLed(DeviceStateOuterClass.DeviceState.LEDState.newBuilder().setLedOk(true))
          .setBattery(serializeBattery(battery))
          .setCaseBattery(serializeCaseBatteryState(caseBattery))
          .setThermal(serializeThermalState(thermalState))
          .setHotCarEventOccurred(hotCarOccurred)
          .setMount(serializeMountState(isMounted))
          .setHinge(hingeState)
          .build()
    }

    /**
     * Traced: the device battery is level 75, charging, at 4200, and the case is level 85, not
     * charging, at scale 100. Thermal is NORMAL, there is no hot-car event, mount is DOFF because
     * isMounted is false, and the hinge is OPEN.
     */
    internal fun fakeDeviceState(): DeviceStateOuterClass.DeviceState {
      return serializeCommonDeviceState(
          Battery(
              stateOfCharge = 75L,
              isCharging = true,
              temperature = 25L,
              voltage = 4200L,
              displayMode = Battery.DisplayMode.PERCENTAGE,
              incompatibleChargerDetected = false,
              caseLiquidDetected = false,
          ),
          Battery(
              stateOfCharge = 85L,
              isCharging = false,
              temperature = 23L,
              voltage = 3800L,
              displayMode = Battery.DisplayMode.PERCENTAGE,
              incompatibleChargerDetected = false,
              caseLiquidDetected = false,
          ),
          DeviceStateOuterClass.DeviceState.ThermalState.ThermalHealthState.NORMAL,
          false,
          false,
          DeviceStateOuterClass.DeviceState.HingeState.OPEN,
      )
    }
  }
}
