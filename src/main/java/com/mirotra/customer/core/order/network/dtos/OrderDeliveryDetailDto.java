/*
 * Holds an order's delivery tracking as Gson reads it through the @SerializedName keys: when
 * delivery started and ended, and a driver with names, an image id and a timestamped
 * latitude/longitude. The outer class and its three nested classes follow one pattern. Each has
 * final fields set once in the constructor, a copy that builds a new instance, and a static
 * copy$default that takes chosen values from an existing instance by bit mask before calling copy.
 * Each also has getter pairs over every field and value-based equals, hashCode and toString. Every
 * reference-typed field must be non-null when built in code, since the constructor and copy check
 * each one; Coordinate holds only doubles.
 */
package com.mirotra.customer.core.order.network.dtos;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDeliveryDetailDto {
    public static final int stableFlag = 8;
    @SerializedName("deliveredAt")
    private final Date deliveredAt;
    @SerializedName("deliveryStartedAt")
    private final Date deliveryStartedAt;
    @SerializedName("driverDetails")
    private final DriverDetails driverDetails;

    /**
     * Rejects a null argument by throwing from Intrinsics.checkNotNullParameter, which names the
     * parameter. Gson finds no no-argument constructor here and so builds instances without
     * running this code, which means the checks cover only objects made in code.
     */
    public OrderDeliveryDetailDto(Date deliveredAt, Date deliveryStartedAt, DriverDetails driverDetails) {
        Intrinsics.checkNotNullParameter(deliveredAt, "deliveredAt");
        Intrinsics.checkNotNullParameter(deliveryStartedAt, "deliveryStartedAt");
        Intrinsics.checkNotNullParameter(driverDetails, "driverDetails");
        this.deliveredAt = deliveredAt;
        this.deliveryStartedAt = deliveryStartedAt;
        this.driverDetails = driverDetails;
    }

    // Copies the source, taking each value whose bit is set in mask from the source instead of the argument.
    public static OrderDeliveryDetailDto copy$default(OrderDeliveryDetailDto orderDeliveryDetailDto, Date deliveredAt, Date deliveryStartedAt, DriverDetails driverDetails, int mask, Object marker) {
        // Bit 1 selects deliveredAt, bit 2 deliveryStartedAt and bit 4 driverDetails. With mask 5,
        // deliveredAt and driverDetails come from the source and the passed deliveryStartedAt is
        // kept.
        if ((mask & 1) != 0) {
            deliveredAt = orderDeliveryDetailDto.deliveredAt;
        }
        if ((mask & 2) != 0) {
            deliveryStartedAt = orderDeliveryDetailDto.deliveryStartedAt;
        }
        if ((mask & 4) != 0) {
            driverDetails = orderDeliveryDetailDto.driverDetails;
        }
        // The result goes through copy, so a null argument whose bit is clear still throws there.
        return orderDeliveryDetailDto.copy(deliveredAt, deliveryStartedAt, driverDetails);
    }

    public final Date getDeliveredAt() {
        return this.deliveredAt;
    }

    public final Date getDeliveryStartedAt() {
        return this.deliveryStartedAt;
    }

    public final DriverDetails getDriverDetails() {
        return this.driverDetails;
    }

    public final OrderDeliveryDetailDto copy(Date deliveredAt, Date deliveryStartedAt, DriverDetails driverDetails) {
        Intrinsics.checkNotNullParameter(deliveredAt, "deliveredAt");
        Intrinsics.checkNotNullParameter(deliveryStartedAt, "deliveryStartedAt");
        Intrinsics.checkNotNullParameter(driverDetails, "driverDetails");
        return new OrderDeliveryDetailDto(deliveredAt, deliveryStartedAt, driverDetails);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // The class is final, so instanceof here amounts to an exact-type check.
            // Intrinsics.areEqual below compares with equals and treats two nulls as equal.
            if (!(other instanceof OrderDeliveryDetailDto)) {
                return false;
            }
            OrderDeliveryDetailDto orderDeliveryDetailDto = (OrderDeliveryDetailDto) other;
            if (!Intrinsics.areEqual(this.deliveredAt, orderDeliveryDetailDto.deliveredAt)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deliveryStartedAt, orderDeliveryDetailDto.deliveryStartedAt)) {
                return false;
            }
            return Intrinsics.areEqual(this.driverDetails, orderDeliveryDetailDto.driverDetails);
        }
        return true;
    }

    /**
     * Returns the same field as getDeliveredAt. The two getters are interchangeable, as are the
     * other Value and plain getter pairs in these classes.
     */
    public final Date getDeliveredAtValue() {
        return this.deliveredAt;
    }

    public final Date getDeliveryStartedAtValue() {
        return this.deliveryStartedAt;
    }

    public final DriverDetails getDriverDetailsValue() {
        return this.driverDetails;
    }

    @Override
    public int hashCode() {
        // Uses the standard 31-multiplier combination in field order, over the same three fields
        // equals checks, so equal objects hash alike. It calls hashCode on each field directly and
        // so needs all three non-null.
        return (((this.deliveredAt.hashCode() * 31) + this.deliveryStartedAt.hashCode()) * 31) + this.driverDetails.hashCode();
    }

    @Override
    public String toString() {
        // Nested values print through their own toString, so the driver and its location appear
        // inline, as in driverDetails=DriverDetails(firstName=..., ...).
        return "OrderDeliveryDetailDto(deliveredAt=" + this.deliveredAt + ", deliveryStartedAt=" + this.deliveryStartedAt + ", driverDetails=" + this.driverDetails + ')';
    }

    /**
     * Driver shown on the delivery, made of first and last name, image id and location. The
     * constructor and copy require all four to be non-null.
     */
    public static final class DriverDetails {
        public static final int stableFlag = 8;
        @SerializedName("firstName")
        private final String firstName;
        @SerializedName("lastName")
        private final String lastName;
        @SerializedName("imageId")
        private final String imageId;
        @SerializedName("driverLocation")
        private final DriverLocation driverLocation;

        public DriverDetails(String firstName, String lastName, String imageId, DriverLocation driverLocation) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(imageId, "imageId");
            Intrinsics.checkNotNullParameter(driverLocation, "driverLocation");
            this.firstName = firstName;
            this.lastName = lastName;
            this.imageId = imageId;
            this.driverLocation = driverLocation;
        }

        // Copies the source, taking each value whose bit is set in mask from the source instead of the argument.
        public static DriverDetails copy$default(DriverDetails driverDetails, String firstName, String lastName, String imageId, DriverLocation driverLocation, int mask, Object marker) {
            // Bits 1, 2, 4 and 8 select firstName, lastName, imageId and driverLocation in that
            // order. Mask 15 takes all four from the source and returns a new object equal to it.
            if ((mask & 1) != 0) {
                firstName = driverDetails.firstName;
            }
            if ((mask & 2) != 0) {
                lastName = driverDetails.lastName;
            }
            if ((mask & 4) != 0) {
                imageId = driverDetails.imageId;
            }
            if ((mask & 8) != 0) {
                driverLocation = driverDetails.driverLocation;
            }
            return driverDetails.copy(firstName, lastName, imageId, driverLocation);
        }

        public final String getFirstName() {
            return this.firstName;
        }

        public final String getLastName() {
            return this.lastName;
        }

        public final String getImageId() {
            return this.imageId;
        }

        public final DriverLocation getDriverLocation() {
            return this.driverLocation;
        }

        public final DriverDetails copy(String firstName, String lastName, String imageId, DriverLocation driverLocation) {
            Intrinsics.checkNotNullParameter(firstName, "firstName");
            Intrinsics.checkNotNullParameter(lastName, "lastName");
            Intrinsics.checkNotNullParameter(imageId, "imageId");
            Intrinsics.checkNotNullParameter(driverLocation, "driverLocation");
            return new DriverDetails(firstName, lastName, imageId, driverLocation);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof DriverDetails)) {
                    return false;
                }
                DriverDetails driverDetails = (DriverDetails) other;
                // Fields are compared in declaration order, stopping at the first difference. The
                // driverLocation comparison recurses into DriverLocation and then Coordinate.
                if (!Intrinsics.areEqual(this.firstName, driverDetails.firstName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.lastName, driverDetails.lastName)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.imageId, driverDetails.imageId)) {
                    return false;
                }
                return Intrinsics.areEqual(this.driverLocation, driverDetails.driverLocation);
            }
            return true;
        }

        public final DriverLocation getDriverLocationValue() {
            return this.driverLocation;
        }

        public final String getFirstNameValue() {
            return this.firstName;
        }

        @Override
        public int hashCode() {
            // Folds the four field hashes with 31, giving h(firstName)*31^3 + h(lastName)*31^2 +
            // h(imageId)*31 + h(driverLocation), with int overflow wrapping silently.
            return (((((this.firstName.hashCode() * 31) + this.lastName.hashCode()) * 31) + this.imageId.hashCode()) * 31) + this.driverLocation.hashCode();
        }

        public final String getImageIdValue() {
            return this.imageId;
        }

        public final String getLastNameValue() {
            return this.lastName;
        }

        @Override
        public String toString() {
            return "DriverDetails(firstName=" + this.firstName + ", lastName=" + this.lastName + ", imageId=" + this.imageId + ", driverLocation=" + this.driverLocation + ')';
        }

        /**
         * Where the driver was and when that position was recorded. Both parts are required
         * non-null.
         */
        public static final class DriverLocation {
            public static final int stableFlag = 8;
            @SerializedName("coordinate")
            private final Coordinate coordinate;
            @SerializedName("updateTime")
            private final Date updateTime;

            public DriverLocation(Coordinate coordinate, Date updateTime) {
                Intrinsics.checkNotNullParameter(coordinate, "coordinate");
                Intrinsics.checkNotNullParameter(updateTime, "updateTime");
                this.coordinate = coordinate;
                this.updateTime = updateTime;
            }

            // Copies the source, taking each value whose bit is set in mask from the source instead of the argument.
            public static DriverLocation copy$default(DriverLocation driverLocation, Coordinate coordinate, Date updateTime, int mask, Object marker) {
                // Bit 1 keeps the source coordinate and bit 2 the source updateTime. Mask 3 copies
                // both, while mask 0 uses only the passed values.
                if ((mask & 1) != 0) {
                    coordinate = driverLocation.coordinate;
                }
                if ((mask & 2) != 0) {
                    updateTime = driverLocation.updateTime;
                }
                return driverLocation.copy(coordinate, updateTime);
            }

            public final Coordinate getCoordinate() {
                return this.coordinate;
            }

            public final Date getUpdateTime() {
                return this.updateTime;
            }

            public final DriverLocation copy(Coordinate coordinate, Date updateTime) {
                Intrinsics.checkNotNullParameter(coordinate, "coordinate");
                Intrinsics.checkNotNullParameter(updateTime, "updateTime");
                return new DriverLocation(coordinate, updateTime);
            }

            public final Coordinate getCoordinateValue() {
                return this.coordinate;
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (!(other instanceof DriverLocation)) {
                        return false;
                    }
                    DriverLocation driverLocation = (DriverLocation) other;
                    if (!Intrinsics.areEqual(this.coordinate, driverLocation.coordinate)) {
                        return false;
                    }
                    return Intrinsics.areEqual(this.updateTime, driverLocation.updateTime);
                }
                return true;
            }

            public final Date getUpdateTimeValue() {
                return this.updateTime;
            }

            @Override
            public int hashCode() {
                // Combines the coordinate hash with the Date hash, which comes from its
                // millisecond time, so two locations with equal points and instants hash alike.
                return (this.coordinate.hashCode() * 31) + this.updateTime.hashCode();
            }

            @Override
            public String toString() {
                return "DriverLocation(coordinate=" + this.coordinate + ", updateTime=" + this.updateTime + ')';
            }

            /**
             * Latitude and longitude as primitive doubles, so no null checks apply. A key missing
             * from the JSON leaves the value at 0.0.
             */
            public static final class Coordinate {
                public static final int stableFlag = 0;
                @SerializedName("latitude")
                private final double latitude;
                @SerializedName("longitude")
                private final double longitude;

                public Coordinate(double latitude, double longitude) {
                    this.latitude = latitude;
                    this.longitude = longitude;
                }

                // Copies the source, taking each value whose bit is set in mask from the source instead of the argument.
                public static Coordinate copy$default(Coordinate coordinate, double latitude, double longitude, int mask, Object marker) {
                    // Bit 1 takes latitude and bit 2 longitude from the source. With mask 2, the
                    // passed latitude is kept and the source longitude is reused.
                    if ((mask & 1) != 0) {
                        latitude = coordinate.latitude;
                    }
                    if ((mask & 2) != 0) {
                        longitude = coordinate.longitude;
                    }
                    return coordinate.copy(latitude, longitude);
                }

                public final double getLatitude() {
                    return this.latitude;
                }

                public final double getLongitude() {
                    return this.longitude;
                }

                public final Coordinate copy(double latitude, double longitude) {
                    return new Coordinate(latitude, longitude);
                }

                public final double getLatitudeValue() {
                    return this.latitude;
                }

                @Override
                public boolean equals(Object other) {
                    if (this != other) {
                        if (!(other instanceof Coordinate)) {
                            return false;
                        }
                        Coordinate coordinate = (Coordinate) other;
                        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as
                        // different from -0.0. This keeps equals in step with Double.hashCode
                        // below.
                        if (Double.compare(this.latitude, coordinate.latitude) != 0) {
                            return false;
                        }
                        return Double.compare(this.longitude, coordinate.longitude) == 0;
                    }
                    return true;
                }

                public final double getLongitudeValue() {
                    return this.longitude;
                }

                @Override
                public int hashCode() {
                    // Double.hashCode mixes the high and low halves of each value's bit pattern.
                    // The two hashes are then combined with 31, as in the outer classes.
                    return (Double.hashCode(this.latitude) * 31) + Double.hashCode(this.longitude);
                }

                @Override
                public String toString() {
                    return "Coordinate(latitude=" + this.latitude + ", longitude=" + this.longitude + ')';
                }
            }
        }

        /** The driver's last known location, under the name the order's detail screen reads. */
        public final DriverLocation getLocation() {
            // Returns the same object as getDriverLocation and getDriverLocationValue, with no
            // copying.
            return getDriverLocation();
        }
    }
}
