/*
 * Holds named numbers for other code to read: int constants between 0 and 73, and int arrays whose
 * elements lie in one of two bands, 16842752 to 16844359 or 2130968578 to 2130970017. Nothing in
 * the class links a constant to an array, and nothing reads either kind here, so any pairing
 * between them is made by the code that uses them. There is no method and no per-instance state;
 * the only objects are the arrays, each built once when the class is initialized. The int
 * constants are compile-time constants that the Java compiler copies into the code that reads
 * them, while each array field is one shared object reached through this class at run time.
 */
package app.res;

/**
 * Abstract and with no declared constructor, so it cannot be created with new, yet the default
 * constructor still allows a subclass, which would inherit every field as a static member. Each
 * member is static and final, so callers write ResourceIds.name and never need an instance.
 * Reading one of the int constants does not trigger class initialization, because the value is
 * copied into the caller at compile time. Reading an array field does trigger it, and that is when
 * all the arrays are built.
 */
public abstract class ResourceIds {

    /**
     * Upper-case names ending in 0 run A0=15, B0=16, up to G0=21, and then H0 jumps to 23, so 22
     * has no upper-case 0 name. The run starts one above attrLowerZ0=14, so the lower-case and
     * upper-case 0 names together cover 0 to 21 without a break.
     */
    public static final int attrA0 = 15;

    /**
     * attrA1=37 sits one above attrLowerZ1=36, the end of the lower-case 1 run. Then B1 skips 38
     * and takes 39, C1 and D1 follow with 40 and 41, and from F1 the values restart at 0.
     */
    public static final int attrA1 = 37;

    /**
     * attrA4=10 stands apart from the other upper-case 4 names. C4 to L4 climb one per letter from
     * 0 to 9, so A4's 10 is one above L4, and V4 and W4 carry on with 11 and 12 after the separate
     * run that ends at U4.
     */
    public static final int attrA4 = 10;

    /**
     * Upper-case 6 names: A6=5 and B6=6, then C6 and D6 jump to 9 and 10, so 7 and 8 are skipped
     * here. F6 to J6 restart at 2 and N6 to W6 restart at 0, so 5 is held by A6, I6 and S6 alike,
     * and 6 by B6, J6 and T6.
     */
    public static final int attrA6 = 5;

    public static final int attrA7 = 20;

    /**
     * attrA8 to attrZ8 take the 26 consecutive values 28 to 53 in letter order, carrying straight
     * on from attrLowerZ8=27. Worked: Z is 25 letters after A, and 28 + 25 = 53, the value of
     * attrZ8.
     */
    public static final int attrA8 = 28;

    public static final int attrB0 = 16;

    public static final int attrB1 = 39;

    /**
     * Zero recurs across many names, for example attrB5, attrC4, attrD3, attrF1, attrG, attrI7 and
     * attrLowerL. Since these are constant variables, putting two of them as case labels in one
     * switch is a compile error for duplicate labels, and comparing any two of them with == gives
     * true.
     */
    public static final int attrB5 = 0;

    public static final int attrB6 = 6;

    public static final int attrB7 = 21;

    public static final int attrB8 = 29;

    public static final int attrC0 = 17;

    public static final int attrC1 = 40;

    /**
     * C4 to L4 climb from 0 to 9. N4 restarts at 0 and climbs to U4=7, so each value from 0 to 7
     * belongs to two upper-case 4 names. Worked: attrE4 and attrP4 are both 2, four letters after
     * their run's start at C4 and N4.
     */
    public static final int attrC4 = 0;

    /**
     * B5 to F5 climb from 0 to 4, one per letter. The only other upper-case 5 name, attrZ5,
     * repeats that run's first value, so attrB5 and attrZ5 are equal.
     */
    public static final int attrC5 = 1;

    public static final int attrC6 = 9;

    public static final int attrC7 = 22;

    public static final int attrC8 = 30;

    public static final int attrD0 = 18;

    public static final int attrD1 = 41;

    /**
     * Upper-case 3 names form three runs that each restart at 0: D3 to H3 cover 0 to 4, K3 to Q3
     * cover 0 to 6, and S3 to Z3 cover 0 to 7. Worked: 3 belongs to G3, N3 and V3 at once, each
     * three letters after its run's start.
     */
    public static final int attrD3 = 0;

    public static final int attrD4 = 1;

    public static final int attrD5 = 2;

    public static final int attrD6 = 10;

    public static final int attrD7 = 23;

    public static final int attrD8 = 31;

    public static final int attrE0 = 19;

    public static final int attrE3 = 1;

    public static final int attrE4 = 2;

    public static final int attrE5 = 3;

    public static final int attrE7 = 24;

    public static final int attrE8 = 32;

    public static final int attrF0 = 20;

    /**
     * Below D1 the upper-case 1 names restart at 0 four times: F1 to L1 cover 0 to 6, O1 and P1
     * take 0 and 1, R1 to T1 take 0 to 2, and V1 to Z1 take 0 to 4. So 0 alone has four upper-case
     * 1 names.
     */
    public static final int attrF1 = 0;

    public static final int attrF3 = 2;

    public static final int attrF4 = 3;

    public static final int attrF5 = 4;

    public static final int attrF6 = 2;

    public static final int attrF7 = 25;

    public static final int attrF8 = 33;

    /**
     * The bare upper-case letters G to Z hold 0 to 19 with no gap, so each value equals the
     * letter's distance from G. Worked: Z is letter 25 and G is letter 6 counting from 0, and 25 -
     * 6 = 19, the value of attrZ.
     */
    public static final int attrG = 0;

    public static final int attrG0 = 21;

    public static final int attrG1 = 1;

    public static final int attrG3 = 3;

    public static final int attrG4 = 4;

    public static final int attrG6 = 3;

    public static final int attrG7 = 26;

    public static final int attrG8 = 34;

    public static final int attrH = 1;

    /**
     * attrH0=23 is the step where the upper-case 0 run skips 22. An index loop that walks this run
     * by adding one to each value would miss H0.
     */
    public static final int attrH0 = 23;

    public static final int attrH1 = 2;

    public static final int attrH3 = 4;

    public static final int attrH4 = 5;

    public static final int attrH6 = 4;

    public static final int attrH8 = 35;

    public static final int attrI = 2;

    public static final int attrI1 = 3;

    public static final int attrI4 = 6;

    public static final int attrI6 = 5;

    /**
     * Upper-case 7 names fall into A7 to G7 = 20 to 26 and I7 to S7 = 0 to 10. After S7 the step
     * widens to two, giving T7=12 and U7=14, so 11 and 13 have no upper-case 7 name. Then W7, Y7
     * and Z7 restart at 0, 0 and 1, which makes attrI7, attrW7 and attrY7 all 0.
     */
    public static final int attrI7 = 0;

    public static final int attrI8 = 36;

    public static final int attrJ = 3;

    public static final int attrJ1 = 4;

    /**
     * Upper-case 2: J2 and K2 take 0 and 1. M2 restarts at 0 and climbs one per letter to Y2=12.
     * Then Z2 jumps to 15, skipping 13 and 14, so a range check of 0 to 12 on this run would
     * reject attrZ2.
     */
    public static final int attrJ2 = 0;

    public static final int attrJ4 = 7;

    public static final int attrJ6 = 6;

    public static final int attrJ7 = 1;

    public static final int attrJ8 = 37;

    public static final int attrK = 4;

    public static final int attrK1 = 5;

    public static final int attrK2 = 1;

    public static final int attrK3 = 0;

    public static final int attrK4 = 8;

    public static final int attrK7 = 2;

    public static final int attrK8 = 38;

    public static final int attrL = 5;

    /**
     * L0 and S0 are both 3, although L comes seven letters before S. N0 and Q0 are both 0 and R0
     * is 1. From S0 the values climb one per letter to Z0=10.
     */
    public static final int attrL0 = 3;

    public static final int attrL1 = 6;

    public static final int attrL3 = 1;

    public static final int attrL4 = 9;

    public static final int attrL7 = 3;

    public static final int attrL8 = 39;

    public static final int attrM = 6;

    public static final int attrM2 = 0;

    public static final int attrM3 = 2;

    public static final int attrM7 = 4;

    public static final int attrM8 = 40;

    public static final int attrN = 7;

    /**
     * attrN0 and attrQ0 share 0 even though O0 and P0 do not exist. This is one more place where
     * equal values do not mean neighbouring letters.
     */
    public static final int attrN0 = 0;

    public static final int attrN2 = 1;

    public static final int attrN3 = 3;

    public static final int attrN4 = 0;

    /**
     * N6 to W6 climb from 0 to 9. Together with F6 to J6 = 2 to 6, this means values 2 to 6 each
     * have at least two upper-case 6 names.
     */
    public static final int attrN6 = 0;

    public static final int attrN7 = 5;

    public static final int attrN8 = 41;

    public static final int attrO = 8;

    public static final int attrO1 = 0;

    public static final int attrO2 = 2;

    public static final int attrO3 = 4;

    public static final int attrO4 = 1;

    public static final int attrO6 = 1;

    public static final int attrO7 = 6;

    public static final int attrO8 = 42;

    public static final int attrP = 9;

    public static final int attrP1 = 1;

    public static final int attrP2 = 3;

    public static final int attrP3 = 5;

    public static final int attrP4 = 2;

    public static final int attrP6 = 2;

    public static final int attrP7 = 7;

    public static final int attrP8 = 43;

    public static final int attrQ = 10;

    public static final int attrQ0 = 0;

    public static final int attrQ2 = 4;

    public static final int attrQ3 = 6;

    public static final int attrQ4 = 3;

    public static final int attrQ6 = 3;

    public static final int attrQ7 = 8;

    public static final int attrQ8 = 44;

    public static final int attrR = 11;

    public static final int attrR0 = 1;

    public static final int attrR1 = 0;

    public static final int attrR2 = 5;

    public static final int attrR4 = 4;

    public static final int attrR6 = 4;

    public static final int attrR7 = 9;

    public static final int attrR8 = 45;

    public static final int attrS = 12;

    public static final int attrS0 = 3;

    public static final int attrS1 = 1;

    public static final int attrS2 = 6;

    public static final int attrS3 = 0;

    public static final int attrS4 = 5;

    public static final int attrS6 = 5;

    public static final int attrS7 = 10;

    public static final int attrS8 = 46;

    public static final int attrT = 13;

    public static final int attrT0 = 4;

    public static final int attrT1 = 2;

    public static final int attrT2 = 7;

    public static final int attrT3 = 1;

    public static final int attrT4 = 6;

    public static final int attrT6 = 6;

    public static final int attrT7 = 12;

    public static final int attrT8 = 47;

    public static final int attrU = 14;

    public static final int attrU0 = 5;

    public static final int attrU2 = 8;

    public static final int attrU3 = 2;

    public static final int attrU4 = 7;

    public static final int attrU6 = 7;

    public static final int attrU7 = 14;

    public static final int attrU8 = 48;

    public static final int attrV = 15;

    public static final int attrV0 = 6;

    public static final int attrV1 = 0;

    public static final int attrV2 = 9;

    public static final int attrV3 = 3;

    /**
     * V4 and W4 continue the C4 to L4 run after A4's 10 and jump over U4's 7, so 8 and 9 are each
     * held by one upper-case 4 name only: K4 and L4.
     */
    public static final int attrV4 = 11;

    public static final int attrV6 = 8;

    public static final int attrV8 = 49;

    public static final int attrW = 16;

    public static final int attrW0 = 7;

    public static final int attrW1 = 1;

    public static final int attrW2 = 10;

    public static final int attrW3 = 4;

    public static final int attrW4 = 12;

    public static final int attrW6 = 9;

    public static final int attrW7 = 0;

    public static final int attrW8 = 50;

    public static final int attrX = 17;

    public static final int attrX0 = 8;

    public static final int attrX1 = 2;

    public static final int attrX2 = 11;

    public static final int attrX3 = 5;

    public static final int attrX8 = 51;

    public static final int attrY = 18;

    public static final int attrY0 = 9;

    public static final int attrY1 = 3;

    public static final int attrY2 = 12;

    public static final int attrY3 = 6;

    public static final int attrY4 = 0;

    public static final int attrY7 = 0;

    public static final int attrY8 = 52;

    public static final int attrZ = 19;

    public static final int attrZ0 = 10;

    public static final int attrZ1 = 4;

    /**
     * attrZ2 is 15, three above Y2=12. Code that expects each name in this run to be one above the
     * last would find 13 and 14 missing.
     */
    public static final int attrZ2 = 15;

    public static final int attrZ3 = 7;

    public static final int attrZ4 = 1;

    /**
     * attrZ5 equals attrB5 at 0 and is the last upper-case name in the class.
     */
    public static final int attrZ5 = 0;

    public static final int attrZ7 = 1;

    public static final int attrZ8 = 53;

    /**
     * Lower-case 0 names: A0 to G0 take 20 to 26. L0 restarts at 0 and climbs one per letter to
     * Z0=14, and attrA0=15 continues from there. So 15 to 19 are reached only by upper-case 0
     * names, while 20 and 21 are shared with the upper-case F0 and G0.
     */
    public static final int attrLowerA0 = 20;

    /**
     * The lower-case 1 names run without a gap from A1=11 to Z1=36, 26 values in all. Worked: Z is
     * 25 letters after A, and 11 + 25 = 36. attrA1=37 is the next value.
     */
    public static final int attrLowerA1 = 11;

    /**
     * Lower-case 2 names climb from A2=5 to S2=23. That is 19 letters, and 5 + 18 = 23. T2 is
     * absent, and U2 and V2 restart at 0 and 1.
     */
    public static final int attrLowerA2 = 5;

    /**
     * attrLowerA3=16 is the only large value among the lower-case 3 names. The rest are C3=0,
     * E3=0, F3=1, J3=0, K3=1 and L3=2, so three of them share 0.
     */
    public static final int attrLowerA3 = 16;

    /**
     * Lower-case 4: A4 to I4 take 8 to 16, J4 to L4 take 19 to 21 (leaving 17 and 18 out), N4 to
     * Q4 take 0 to 3, S4 to W4 take 1 to 5, and X4 to Z4 take 7 to 9. Values 1, 2 and 3 each
     * belong to two names (O4 and S4, P4 and T4, Q4 and U4), and 8 and 9 are shared by A4 and Y4,
     * and by B4 and Z4.
     */
    public static final int attrLowerA4 = 8;

    /**
     * Lower-case 5: A5 to C5 take 2 to 4, and D5 jumps to 6, leaving 5 unused. E5 to H5 take 7 to
     * 10. After that, L5, O5, S5 and W5 each start a new run at 0, so four lower-case 5 names
     * equal 0.
     */
    public static final int attrLowerA5 = 2;

    /**
     * Lower-case 8 names A8 to Z8 take 2 to 27 in letter order, 26 consecutive values, and
     * attrA8=28 carries on from there. No lower-case 8 name holds 0 or 1.
     */
    public static final int attrLowerA8 = 2;

    /**
     * Lower-case 9: A9 to H9 take 54 to 61. I9 then jumps to 64, leaving 62 and 63 unassigned, and
     * J9 to R9 continue with 65 to 73. attrLowerR9's 73 is the largest int constant in the class.
     * S9 is absent, and T9 to V9 restart at 0 to 2.
     */
    public static final int attrLowerA9 = 54;

    public static final int attrLowerB0 = 21;

    public static final int attrLowerB1 = 12;

    public static final int attrLowerB2 = 6;

    public static final int attrLowerB4 = 9;

    public static final int attrLowerB5 = 3;

    public static final int attrLowerB8 = 3;

    public static final int attrLowerB9 = 55;

    public static final int attrLowerC0 = 22;

    public static final int attrLowerC1 = 13;

    public static final int attrLowerC2 = 7;

    public static final int attrLowerC3 = 0;

    public static final int attrLowerC4 = 10;

    public static final int attrLowerC5 = 4;

    public static final int attrLowerC8 = 4;

    public static final int attrLowerC9 = 56;

    public static final int attrLowerD0 = 23;

    public static final int attrLowerD1 = 14;

    public static final int attrLowerD2 = 8;

    public static final int attrLowerD4 = 11;

    public static final int attrLowerD5 = 6;

    /**
     * Lower-case 6: D6, G6 and K6 are all 0. L6 to T6 then climb from 1 to 9, and V6 to Z6 restart
     * at 0 to 4, so 0 has four lower-case 6 names.
     */
    public static final int attrLowerD6 = 0;

    public static final int attrLowerD8 = 5;

    public static final int attrLowerD9 = 57;

    public static final int attrLowerE0 = 24;

    public static final int attrLowerE1 = 15;

    public static final int attrLowerE2 = 9;

    public static final int attrLowerE3 = 0;

    public static final int attrLowerE4 = 12;

    public static final int attrLowerE5 = 7;

    public static final int attrLowerE8 = 6;

    public static final int attrLowerE9 = 58;

    public static final int attrLowerF0 = 25;

    public static final int attrLowerF1 = 16;

    public static final int attrLowerF2 = 10;

    public static final int attrLowerF3 = 1;

    public static final int attrLowerF4 = 13;

    public static final int attrLowerF5 = 8;

    public static final int attrLowerF8 = 7;

    public static final int attrLowerF9 = 59;

    public static final int attrLowerG0 = 26;

    public static final int attrLowerG1 = 17;

    public static final int attrLowerG2 = 11;

    public static final int attrLowerG4 = 14;

    public static final int attrLowerG5 = 9;

    public static final int attrLowerG6 = 0;

    /**
     * Lower-case 7 names run G7 to Z7 = 0 to 19 with no gap, just as the bare upper-case G to Z
     * names do. So each lower-case 7 name equals the bare upper-case name of the same letter.
     * Worked: attrLowerX7 and attrX are both 17.
     */
    public static final int attrLowerG7 = 0;

    public static final int attrLowerG8 = 8;

    public static final int attrLowerG9 = 60;

    public static final int attrLowerH1 = 18;

    public static final int attrLowerH2 = 12;

    public static final int attrLowerH4 = 15;

    public static final int attrLowerH5 = 10;

    public static final int attrLowerH7 = 1;

    public static final int attrLowerH8 = 9;

    public static final int attrLowerH9 = 61;

    public static final int attrLowerI1 = 19;

    public static final int attrLowerI2 = 13;

    public static final int attrLowerI4 = 16;

    public static final int attrLowerI7 = 2;

    public static final int attrLowerI8 = 10;

    /**
     * attrLowerI9=64 is where the lower-case 9 run skips 62 and 63. Every later name in that run
     * is therefore two more than a gap-free count would give: J9 is 65, not 63.
     */
    public static final int attrLowerI9 = 64;

    public static final int attrLowerJ1 = 20;

    public static final int attrLowerJ2 = 14;

    public static final int attrLowerJ3 = 0;

    public static final int attrLowerJ4 = 19;

    public static final int attrLowerJ7 = 3;

    public static final int attrLowerJ8 = 11;

    public static final int attrLowerJ9 = 65;

    public static final int attrLowerK1 = 21;

    public static final int attrLowerK2 = 15;

    public static final int attrLowerK3 = 1;

    public static final int attrLowerK4 = 20;

    public static final int attrLowerK6 = 0;

    public static final int attrLowerK7 = 4;

    public static final int attrLowerK8 = 12;

    public static final int attrLowerK9 = 66;

    /**
     * Bare lower-case names: L to T take 0 to 8 and W to Y take 0 to 2, and U and V have none. L
     * to T match the lower-case 0 names of the same letter, so attrLowerT and attrLowerT0 are both
     * 8.
     */
    public static final int attrLowerL = 0;

    public static final int attrLowerL0 = 0;

    public static final int attrLowerL1 = 22;

    public static final int attrLowerL2 = 16;

    public static final int attrLowerL3 = 2;

    public static final int attrLowerL4 = 21;

    public static final int attrLowerL5 = 0;

    public static final int attrLowerL6 = 1;

    public static final int attrLowerL7 = 5;

    public static final int attrLowerL8 = 13;

    public static final int attrLowerL9 = 67;

    public static final int attrLowerM = 1;

    public static final int attrLowerM0 = 1;

    public static final int attrLowerM1 = 23;

    public static final int attrLowerM2 = 17;

    public static final int attrLowerM5 = 1;

    public static final int attrLowerM6 = 2;

    public static final int attrLowerM7 = 6;

    public static final int attrLowerM8 = 14;

    public static final int attrLowerM9 = 68;

    public static final int attrLowerN = 2;

    public static final int attrLowerN0 = 2;

    public static final int attrLowerN1 = 24;

    public static final int attrLowerN2 = 18;

    public static final int attrLowerN4 = 0;

    public static final int attrLowerN6 = 3;

    public static final int attrLowerN7 = 7;

    public static final int attrLowerN8 = 15;

    public static final int attrLowerN9 = 69;

    public static final int attrLowerO = 3;

    public static final int attrLowerO0 = 3;

    public static final int attrLowerO1 = 25;

    public static final int attrLowerO2 = 19;

    public static final int attrLowerO4 = 1;

    public static final int attrLowerO5 = 0;

    public static final int attrLowerO6 = 4;

    public static final int attrLowerO7 = 8;

    public static final int attrLowerO8 = 16;

    public static final int attrLowerO9 = 70;

    public static final int attrLowerP = 4;

    public static final int attrLowerP0 = 4;

    public static final int attrLowerP1 = 26;

    public static final int attrLowerP2 = 20;

    public static final int attrLowerP4 = 2;

    public static final int attrLowerP5 = 1;

    public static final int attrLowerP6 = 5;

    public static final int attrLowerP7 = 9;

    public static final int attrLowerP8 = 17;

    public static final int attrLowerP9 = 71;

    public static final int attrLowerQ = 5;

    public static final int attrLowerQ0 = 5;

    public static final int attrLowerQ1 = 27;

    public static final int attrLowerQ2 = 21;

    public static final int attrLowerQ4 = 3;

    public static final int attrLowerQ6 = 6;

    public static final int attrLowerQ7 = 10;

    public static final int attrLowerQ8 = 18;

    public static final int attrLowerQ9 = 72;

    public static final int attrLowerR = 6;

    public static final int attrLowerR0 = 6;

    public static final int attrLowerR1 = 28;

    public static final int attrLowerR2 = 22;

    public static final int attrLowerR6 = 7;

    public static final int attrLowerR7 = 11;

    public static final int attrLowerR8 = 19;

    public static final int attrLowerR9 = 73;

    public static final int attrLowerS = 7;

    public static final int attrLowerS0 = 7;

    public static final int attrLowerS1 = 29;

    public static final int attrLowerS2 = 23;

    public static final int attrLowerS4 = 1;

    public static final int attrLowerS5 = 0;

    public static final int attrLowerS6 = 8;

    public static final int attrLowerS7 = 12;

    public static final int attrLowerS8 = 20;

    public static final int attrLowerT = 8;

    public static final int attrLowerT0 = 8;

    public static final int attrLowerT1 = 30;

    public static final int attrLowerT4 = 2;

    public static final int attrLowerT5 = 1;

    public static final int attrLowerT6 = 9;

    public static final int attrLowerT7 = 13;

    public static final int attrLowerT8 = 21;

    /**
     * attrLowerT9=0 restarts the lower-case 9 values after R9=73. So a value taken from a
     * 9-suffixed name can be anywhere from 0 to 73.
     */
    public static final int attrLowerT9 = 0;

    public static final int attrLowerU0 = 9;

    public static final int attrLowerU1 = 31;

    public static final int attrLowerU2 = 0;

    public static final int attrLowerU4 = 3;

    public static final int attrLowerU5 = 2;

    public static final int attrLowerU7 = 14;

    public static final int attrLowerU8 = 22;

    public static final int attrLowerU9 = 1;

    public static final int attrLowerV0 = 10;

    public static final int attrLowerV1 = 32;

    public static final int attrLowerV2 = 1;

    public static final int attrLowerV4 = 4;

    public static final int attrLowerV6 = 0;

    public static final int attrLowerV7 = 15;

    public static final int attrLowerV8 = 23;

    public static final int attrLowerV9 = 2;

    /**
     * attrLowerW, attrLowerW5 and attrLowerV6 all equal 0, three unrelated suffixes landing on the
     * same value.
     */
    public static final int attrLowerW = 0;

    public static final int attrLowerW0 = 11;

    public static final int attrLowerW1 = 33;

    public static final int attrLowerW4 = 5;

    public static final int attrLowerW5 = 0;

    public static final int attrLowerW6 = 1;

    public static final int attrLowerW7 = 16;

    public static final int attrLowerW8 = 24;

    public static final int attrLowerX = 1;

    public static final int attrLowerX0 = 12;

    public static final int attrLowerX1 = 34;

    public static final int attrLowerX4 = 7;

    public static final int attrLowerX5 = 1;

    public static final int attrLowerX6 = 2;

    public static final int attrLowerX7 = 17;

    public static final int attrLowerX8 = 25;

    public static final int attrLowerY = 2;

    public static final int attrLowerY0 = 13;

    public static final int attrLowerY1 = 35;

    public static final int attrLowerY4 = 8;

    public static final int attrLowerY5 = 2;

    public static final int attrLowerY6 = 3;

    public static final int attrLowerY7 = 18;

    public static final int attrLowerY8 = 26;

    public static final int attrLowerZ0 = 14;

    public static final int attrLowerZ1 = 36;

    public static final int attrLowerZ4 = 9;

    public static final int attrLowerZ6 = 4;

    public static final int attrLowerZ7 = 19;

    public static final int attrLowerZ8 = 27;

    /**
     * 29 elements, all in the upper band from 2130968657 to 2130969917, in strictly ascending
     * order with no repeats, as in every array of the class. An array kept in that order can be
     * searched with java.util.Arrays.binarySearch. A value inserted out of order would let such a
     * search miss values that are present.
     */
    public static final int[] styleableAttrsA = new int[] {
        2130968657,
        2130968664,
        2130968665,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130969001,
        2130969028,
        2130969029,
        2130969066,
        2130969194,
        2130969202,
        2130969208,
        2130969209,
        2130969213,
        2130969233,
        2130969258,
        2130969402,
        2130969539,
        2130969596,
        2130969615,
        2130969616,
        2130969755,
        2130969759,
        2130969903,
        2130969917
    };

    /**
     * A single lower-band element, 16842931. The same number also opens styleableAttrsGroupD2,
     * styleableAttrsZ3 and styleableAttrsGroupS5, but each of those is a separate array object, so
     * changing an element here leaves them as they are.
     */
    public static final int[] styleableAttrsB = new int[] {
        16842931
    };

    /**
     * One element, 16843071, which also appears inside styleableAttrsGroupK0, styleableAttrsY2,
     * styleableAttrsZ2, styleableAttrsGroupB2, styleableAttrsX9 and styleableAttrsGroupX7.
     */
    public static final int[] styleableAttrsC = new int[] {
        16843071
    };

    /**
     * A length-zero array: any index throws ArrayIndexOutOfBoundsException, and a for-each loop
     * over it runs zero times. styleableAttrsZ is also empty but is a different object, so ==
     * between the two is false while java.util.Arrays.equals gives true.
     */
    public static final int[] styleableAttrsEmpty = new int[0];

    /**
     * Six upper-band elements. The first two, 2130968657 and 2130968664, are also the first two of
     * styleableAttrsA, and the last, 2130969917, is styleableAttrsA's last as well.
     */
    public static final int[] styleableAttrsE = new int[] {
        2130968657,
        2130968664,
        2130968839,
        2130969194,
        2130969759,
        2130969917
    };

    public static final int[] styleableAttrsF = new int[] {
        2130969097,
        2130969240
    };

    /**
     * Eight elements: one lower-band value, 16842994, then seven upper-band ones. Lower-band
     * values are below 17 million and upper-band values are above 2.1 billion, so ascending order
     * always puts every lower-band element before every upper-band element, as here.
     */
    public static final int[] styleableAttrsG = new int[] {
        16842994,
        2130968735,
        2130968738,
        2130969390,
        2130969391,
        2130969535,
        2130969693,
        2130969701
    };

    /**
     * Holds the same six values in the same order as styleableAttrsZ6, yet the two are separate
     * arrays. == between them is false, and a write to one element does not show in the other.
     */
    public static final int[] styleableAttrsH = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * Two lower-band values. The second, 16843161, is the only element of styleableAttrsA7 and the
     * first element of styleableAttrsJ.
     */
    public static final int[] styleableAttrsI = new int[] {
        16842960,
        16843161
    };

    public static final int[] styleableAttrsJ = new int[] {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Nine elements, three in the lower band and then six in the upper band. 2130969066 here is
     * one of the most widely repeated upper-band values: it also sits in styleableAttrsA,
     * styleableAttrsI0, styleableAttrsGroupL2, and alone in styleableAttrsGroupG2.
     */
    public static final int[] styleableAttrsK = new int[] {
        16842964,
        16843919,
        16844096,
        2130969066,
        2130969098,
        2130969379,
        2130969380,
        2130969381,
        2130969745
    };

    public static final int[] styleableAttrsU = new int[] {
        2130969736,
        2130969737,
        2130969741,
        2130969742
    };

    public static final int[] styleableAttrsV = new int[] {
        2130969374,
        2130969375,
        2130969376
    };

    /**
     * Empty, like styleableAttrsEmpty; its length is 0, so code that reads element 0 of it without
     * checking the length throws.
     */
    public static final int[] styleableAttrsZ = new int[0];

    public static final int[] styleableAttrsGroupA = new int[] {
        16843033,
        2130969725,
        2130969900,
        2130969901
    };

    public static final int[] styleableAttrsGroupB = new int[] {
        16843074,
        2130969894,
        2130969895,
        2130969896
    };

    /**
     * All seven elements lie in the lower band, from 16842804 to 16843667. 16842804 also opens
     * styleableAttrsGroupD, styleableAttrsGroupP0, styleableAttrsV5, styleableAttrsH6,
     * styleableAttrsI6, styleableAttrsX9 and styleableAttrsS9.
     */
    public static final int[] styleableAttrsGroupC = new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * 22 elements: one lower-band value, then 21 upper-band ones. The last four, 2130969171,
     * 2130969180, 2130969809 and 2130969864, are also the last four of styleableAttrsGroupH7.
     */
    public static final int[] styleableAttrsGroupD = new int[] {
        16842804,
        2130968650,
        2130968651,
        2130968652,
        2130968653,
        2130968654,
        2130969044,
        2130969045,
        2130969046,
        2130969047,
        2130969049,
        2130969050,
        2130969051,
        2130969052,
        2130969070,
        2130969133,
        2130969171,
        2130969180,
        2130969290,
        2130969383,
        2130969809,
        2130969864
    };

    /**
     * 127 elements, the longest array in the class: two lower-band values followed by 125
     * upper-band ones. 2130968578, its first upper-band element, is the smallest upper-band number
     * anywhere here.
     */
    public static final int[] styleableAttrsGroupE = new int[] {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968616,
        2130968620,
        2130968621,
        2130968622,
        2130968623,
        2130968648,
        2130968708,
        2130968727,
        2130968728,
        2130968729,
        2130968730,
        2130968731,
        2130968740,
        2130968741,
        2130968776,
        2130968787,
        2130968852,
        2130968854,
        2130968855,
        2130968857,
        2130968858,
        2130968859,
        2130968869,
        2130968900,
        2130968902,
        2130968930,
        2130968963,
        2130969019,
        2130969024,
        2130969025,
        2130969034,
        2130969039,
        2130969057,
        2130969058,
        2130969062,
        2130969063,
        2130969065,
        2130969208,
        2130969227,
        2130969386,
        2130969387,
        2130969388,
        2130969389,
        2130969392,
        2130969393,
        2130969394,
        2130969395,
        2130969396,
        2130969397,
        2130969398,
        2130969399,
        2130969400,
        2130969571,
        2130969572,
        2130969573,
        2130969595,
        2130969597,
        2130969623,
        2130969625,
        2130969626,
        2130969627,
        2130969654,
        2130969659,
        2130969661,
        2130969662,
        2130969712,
        2130969713,
        2130969772,
        2130969832,
        2130969834,
        2130969835,
        2130969836,
        2130969838,
        2130969839,
        2130969840,
        2130969841,
        2130969852,
        2130969853,
        2130969920,
        2130969921,
        2130969923,
        2130969924,
        2130969989,
        2130970005,
        2130970006,
        2130970007,
        2130970008,
        2130970009,
        2130970010,
        2130970011,
        2130970012,
        2130970013,
        2130970014
    };

    /**
     * 27 elements, all in the upper band. 2130968668 to 2130968684 form a stretch in which only
     * 2130968673 is missing, so that stretch accounts for 16 of the 27.
     */
    public static final int[] styleableAttrsGroupF = new int[] {
        2130968646,
        2130968658,
        2130968668,
        2130968669,
        2130968670,
        2130968671,
        2130968672,
        2130968674,
        2130968675,
        2130968676,
        2130968677,
        2130968678,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968684,
        2130969210,
        2130969211,
        2130969287,
        2130969463,
        2130969468,
        2130969547,
        2130969550,
        2130969987,
        2130969988
    };

    public static final int[] styleableAttrsH0 = new int[] {
        16843065,
        2130969199,
        2130969234,
        2130969239,
        2130969478,
        2130969681,
        2130969683,
        2130969932,
        2130969935,
        2130969942
    };

    /**
     * 17 upper-band elements, including the consecutive run 2130969116 to 2130969122, which is 7
     * values. 2130969563, 2130969565 and 2130969566 also appear in styleableAttrsK0 and
     * styleableAttrsR3.
     */
    public static final int[] styleableAttrsI0 = new int[] {
        2130968618,
        2130968666,
        2130969066,
        2130969116,
        2130969117,
        2130969118,
        2130969119,
        2130969120,
        2130969121,
        2130969122,
        2130969203,
        2130969473,
        2130969538,
        2130969563,
        2130969565,
        2130969566,
        2130969637
    };

    public static final int[] styleableAttrsJ0 = new int[] {
        16843072,
        2130968938,
        2130969252,
        2130969666,
        2130969674
    };

    /**
     * 24 elements, three in the lower band and then 21 in the upper band. styleableAttrsR3 holds
     * 2130969409, 2130969410, 2130969411, 2130969563, 2130969565, 2130969566 and 2130969570 from
     * here, plus 2130969568, which this array lacks.
     */
    public static final int[] styleableAttrsK0 = new int[] {
        16843039,
        16843040,
        16843840,
        2130968666,
        2130968691,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130969188,
        2130969409,
        2130969410,
        2130969411,
        2130969563,
        2130969565,
        2130969566,
        2130969570,
        2130969666,
        2130969674,
        2130969679
    };

    public static final int[] styleableAttrsGroupI0 = new int[] {
        2130968629
    };

    public static final int[] styleableAttrsGroupJ0 = new int[] {
        2130969622,
        2130969677
    };

    /**
     * 13 elements, led by 16843071 and 16843072. The first is the whole of styleableAttrsC, and
     * the pair of them also sits in several of the long arrays further down.
     */
    public static final int[] styleableAttrsGroupK0 = new int[] {
        16843071,
        16843072,
        2130968751,
        2130968752,
        2130968753,
        2130968755,
        2130968756,
        2130968757,
        2130968954,
        2130968955,
        2130968957,
        2130968958,
        2130968960
    };

    /**
     * Eleven upper-band values running without a gap from 2130968759 to 2130968769. The last minus
     * the first is 10, one less than the length, which is exactly what a gap-free run gives.
     */
    public static final int[] styleableAttrsGroupM0 = new int[] {
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968763,
        2130968764,
        2130968765,
        2130968766,
        2130968767,
        2130968768,
        2130968769
    };

    public static final int[] styleableAttrsGroupO0 = new int[] {
        16843016,
        2130968773,
        2130968774,
        2130968775
    };

    /**
     * 42 elements: seven lower-band values from 16842804 to 16843237, then 35 upper-band ones.
     * 16842804 is the same first element as in styleableAttrsGroupC and styleableAttrsGroupD.
     */
    public static final int[] styleableAttrsGroupP0 = new int[] {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968779,
        2130968780,
        2130968784,
        2130968785,
        2130968788,
        2130968789,
        2130968790,
        2130968792,
        2130968793,
        2130968794,
        2130968795,
        2130968796,
        2130968797,
        2130968798,
        2130968803,
        2130968804,
        2130968805,
        2130968807,
        2130968832,
        2130968833,
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130969084,
        2130969200,
        2130969214,
        2130969219,
        2130969640,
        2130969666,
        2130969674,
        2130969689,
        2130969854,
        2130969869
    };

    public static final int[] styleableAttrsGroupE1 = new int[] {
        2130968778,
        2130968799,
        2130968800,
        2130968801,
        2130969663,
        2130969702,
        2130969704
    };

    public static final int[] styleableAttrsGroupM1 = new int[] {
        2130969235,
        2130969237,
        2130969238
    };

    public static final int[] styleableAttrsGroupN1 = new int[] {
        2130968828,
        2130968831
    };

    /**
     * Three upper-band values. The middle one, 2130969441, is also the only element of
     * styleableAttrsGroupY5.
     */
    public static final int[] styleableAttrsGroupQ1 = new int[] {
        2130968829,
        2130969441,
        2130969664
    };

    /**
     * 24 upper-band elements, including the consecutive run 2130969100 to 2130969107, which is
     * eight values.
     */
    public static final int[] styleableAttrsGroupU1 = new int[] {
        2130968843,
        2130968844,
        2130968845,
        2130968961,
        2130969100,
        2130969101,
        2130969102,
        2130969103,
        2130969104,
        2130969105,
        2130969106,
        2130969107,
        2130969115,
        2130969182,
        2130969467,
        2130969648,
        2130969650,
        2130969746,
        2130969903,
        2130969905,
        2130969906,
        2130969913,
        2130969916,
        2130969919
    };

    public static final int[] styleableAttrsT2 = new int[] {
        2130969304,
        2130969305
    };

    /**
     * Five elements. 16844359 here is the largest lower-band value in the class, and it still
     * sorts below 2130968630, the next element.
     */
    public static final int[] styleableAttrsW2 = new int[] {
        16843173,
        16843551,
        16844359,
        2130968630,
        2130969283
    };

    public static final int[] styleableAttrsX2 = new int[] {
        16843015,
        2130968732,
        2130968742,
        2130968743
    };

    /**
     * 124 elements: 27 lower-band values, then 97 upper-band ones. It holds all 46 values from
     * 2130969306 to 2130969351. styleableAttrsZ2 does too, while styleableAttrsGroupB2 and
     * styleableAttrsX3 each lack some of them.
     */
    public static final int[] styleableAttrsY2 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968635,
        2130968638,
        2130968686,
        2130968687,
        2130968688,
        2130968771,
        2130968943,
        2130968944,
        2130969043,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969190,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969353,
        2130969354,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969367,
        2130969378,
        2130969528,
        2130969529,
        2130969579,
        2130969587,
        2130969593,
        2130969617,
        2130969618,
        2130969619,
        2130969945,
        2130969947,
        2130969949,
        2130969994
    };

    /**
     * 115 elements: 25 lower-band and 90 upper-band. Like styleableAttrsY2, it contains every
     * value from 2130969306 to 2130969351. Unlike Y2, it has 16844091 and 16844092 in its lower
     * band.
     */
    public static final int[] styleableAttrsZ2 = new int[] {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968686,
        2130968687,
        2130968688,
        2130968771,
        2130968820,
        2130968821,
        2130968822,
        2130968823,
        2130968824,
        2130968940,
        2130968943,
        2130968944,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969190,
        2130969297,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969353,
        2130969354,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969367,
        2130969372,
        2130969378
    };

    public static final int[] styleableAttrsGroupA2 = new int[] {
        2130968946,
        2130969592
    };

    /**
     * 122 elements, 29 of them in the lower band. Within the 2130969306 to 2130969351 stretch it
     * lacks 2130969324 and 2130969347, which is why it is two shorter there than styleableAttrsY2.
     */
    public static final int[] styleableAttrsGroupB2 = new int[] {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968635,
        2130968638,
        2130968686,
        2130968687,
        2130968688,
        2130968771,
        2130968939,
        2130968943,
        2130968944,
        2130969018,
        2130969043,
        2130969151,
        2130969152,
        2130969153,
        2130969154,
        2130969155,
        2130969156,
        2130969157,
        2130969158,
        2130969159,
        2130969160,
        2130969161,
        2130969162,
        2130969163,
        2130969165,
        2130969166,
        2130969167,
        2130969168,
        2130969169,
        2130969190,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969353,
        2130969354,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969367,
        2130969378,
        2130969528,
        2130969529,
        2130969579,
        2130969587,
        2130969593,
        2130969619,
        2130969947,
        2130969949
    };

    public static final int[] styleableAttrsGroupC2 = new int[] {
        2130969282,
        2130969744
    };

    /**
     * Seven elements. It opens with the same 16842931 that makes up styleableAttrsB, followed by
     * six upper-band values.
     */
    public static final int[] styleableAttrsGroupD2 = new int[] {
        16842931,
        2130969301,
        2130969302,
        2130969303,
        2130969352,
        2130969365,
        2130969366
    };

    public static final int[] styleableAttrsGroupE2 = new int[] {
        2130968645,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969000,
        2130969002,
        2130969003,
        2130969004,
        2130969475
    };

    public static final int[] styleableAttrsGroupF2 = new int[] {
        2130968643,
        2130968644,
        2130968685,
        2130968851,
        2130969048,
        2130969187,
        2130969711,
        2130969875
    };

    /**
     * A one-element array holding 2130969066, a value found in ten other arrays here. A loop over
     * this array runs exactly once.
     */
    public static final int[] styleableAttrsGroupG2 = new int[] {
        2130969066
    };

    public static final int[] styleableAttrsGroupH2 = new int[] {
        2130968842,
        2130969066,
        2130969108,
        2130969109,
        2130969200,
        2130969689,
        2130969694
    };

    /**
     * Two consecutive values. The first, 2130968689, is also the only element of styleableAttrsB3,
     * so that array is this one cut to its first element.
     */
    public static final int[] styleableAttrsGroupI2 = new int[] {
        2130968689,
        2130968690
    };

    /**
     * 17 elements: 16842766 and then 16 upper-band values. It ends with 2130969981, just below the
     * 2130970000s reached by styleableAttrsT3, styleableAttrsV3 and styleableAttrsR4.
     */
    public static final int[] styleableAttrsGroupL2 = new int[] {
        16842766,
        2130968666,
        2130968667,
        2130968707,
        2130969066,
        2130969084,
        2130969123,
        2130969124,
        2130969200,
        2130969212,
        2130969465,
        2130969613,
        2130969640,
        2130969666,
        2130969674,
        2130969689,
        2130969981
    };

    public static final int[] styleableAttrsB3 = new int[] {
        2130968689
    };

    public static final int[] styleableAttrsD3 = new int[] {
        2130969269,
        2130969384
    };

    /**
     * Seven consecutive upper-band values, 2130969172 to 2130969178. The length, 7, equals the
     * last minus the first plus one.
     */
    public static final int[] styleableAttrsG3 = new int[] {
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178
    };

    /**
     * Ten elements, five lower-band and then five upper-band. 2130969180 also appears in
     * styleableAttrsGroupD and styleableAttrsGroupH7.
     */
    public static final int[] styleableAttrsH3 = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969170,
        2130969179,
        2130969180,
        2130969181,
        2130969954
    };

    public static final int[] styleableAttrsI3 = new int[] {
        16843017,
        16843264,
        2130969184
    };

    public static final int[] styleableAttrsM3 = new int[] {
        16842755,
        16842960,
        16842961
    };

    /**
     * The three elements of styleableAttrsM3 with its middle value, 16842960, removed. Each array
     * is still a separate object.
     */
    public static final int[] styleableAttrsN3 = new int[] {
        16842755,
        16842961
    };

    /**
     * Twelve elements, all in the lower band. Four of them, 16844048 to 16844051, are consecutive
     * and end the array.
     */
    public static final int[] styleableAttrsO3 = new int[] {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] styleableAttrsP3 = new int[] {
        16843173,
        16844052
    };

    public static final int[] styleableAttrsQ3 = new int[] {
        2130968632,
        2130968701,
        2130968726,
        2130968962,
        2130968990,
        2130969228,
        2130969229,
        2130969230,
        2130969231,
        2130969561,
        2130969642,
        2130969643,
        2130969645,
        2130969997
    };

    public static final int[] styleableAttrsR3 = new int[] {
        2130969409,
        2130969410,
        2130969411,
        2130969563,
        2130969565,
        2130969566,
        2130969568,
        2130969570
    };

    public static final int[] styleableAttrsS3 = new int[] {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968994,
        2130969186,
        2130969528,
        2130969530,
        2130969945,
        2130969947,
        2130969949
    };

    /**
     * 21 elements whose first 16 match styleableAttrsV3 in value and order. The last five here are
     * 2130969999 to 2130970003, while V3's last five are 2130969998 to 2130970002, the same run
     * shifted down by one.
     */
    public static final int[] styleableAttrsT3 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968994,
        2130969186,
        2130969528,
        2130969530,
        2130969947,
        2130969949,
        2130969999,
        2130970000,
        2130970001,
        2130970002,
        2130970003
    };

    public static final int[] styleableAttrsU3 = new int[] {
        2130968994,
        2130969043,
        2130969186,
        2130969280,
        2130969530,
        2130969579,
        2130969581,
        2130969582,
        2130969583,
        2130969584,
        2130969705,
        2130969947
    };

    public static final int[] styleableAttrsV3 = new int[] {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968994,
        2130969186,
        2130969528,
        2130969530,
        2130969947,
        2130969949,
        2130969998,
        2130969999,
        2130970000,
        2130970001,
        2130970002
    };

    public static final int[] styleableAttrsW3 = new int[] {
        2130969186,
        2130969530,
        2130969531,
        2130969532,
        2130969551,
        2130969553,
        2130969554,
        2130969951,
        2130969952,
        2130969953,
        2130969991,
        2130969992,
        2130969993
    };

    /**
     * 76 elements, nine in the lower band. In the 2130969306 to 2130969351 stretch it lacks only
     * 2130969340, a value present in styleableAttrsY2, styleableAttrsZ2 and styleableAttrsGroupX5.
     */
    public static final int[] styleableAttrsX3 = new int[] {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968686,
        2130968687,
        2130968688,
        2130968771,
        2130968943,
        2130968944,
        2130969190,
        2130969306,
        2130969307,
        2130969308,
        2130969309,
        2130969310,
        2130969311,
        2130969312,
        2130969313,
        2130969314,
        2130969315,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969320,
        2130969321,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969331,
        2130969332,
        2130969333,
        2130969334,
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969341,
        2130969342,
        2130969343,
        2130969344,
        2130969345,
        2130969346,
        2130969347,
        2130969348,
        2130969349,
        2130969350,
        2130969351,
        2130969353,
        2130969354,
        2130969358,
        2130969359,
        2130969360,
        2130969361,
        2130969362,
        2130969363,
        2130969364,
        2130969367,
        2130969378,
        2130969464,
        2130969470,
        2130969477,
        2130969481
    };

    public static final int[] styleableAttrsY3 = new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130969029,
        2130969037,
        2130969471,
        2130969687
    };

    public static final int[] styleableAttrsZ3 = new int[] {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] styleableAttrsGroupA3 = new int[] {
        2130969232,
        2130969236,
        2130969941
    };

    public static final int[] styleableAttrsGroupB3 = new int[] {
        16843436,
        16843437
    };

    public static final int[] styleableAttrsGroupC3 = new int[] {
        2130968659,
        2130968660,
        2130968661,
        2130968662,
        2130968666
    };

    /**
     * Six consecutive values, 2130969413 to 2130969418, with no gap, so the last minus the first,
     * 5, is one less than the length.
     */
    public static final int[] styleableAttrsGroupI3 = new int[] {
        2130969413,
        2130969414,
        2130969415,
        2130969416,
        2130969417,
        2130969418
    };

    public static final int[] styleableAttrsGroupJ3 = new int[] {
        16843296,
        16843916,
        2130969056,
        2130969697,
        2130969698,
        2130969699,
        2130969700
    };

    public static final int[] styleableAttrsGroupR3 = new int[] {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968666,
        2130968667,
        2130968971,
        2130969066,
        2130969213,
        2130969215,
        2130969216,
        2130969217,
        2130969220,
        2130969221,
        2130969640,
        2130969666,
        2130969674,
        2130969747,
        2130969748,
        2130969918
    };

    public static final int[] styleableAttrsM4 = new int[] {
        16842766,
        2130968777,
        2130969663,
        2130969704
    };

    /**
     * Eleven elements. The last one, 2130970017, is the largest value in the class, and 2130970015
     * to 2130970017 are consecutive.
     */
    public static final int[] styleableAttrsR4 = new int[] {
        16843277,
        2130968666,
        2130969005,
        2130969006,
        2130969007,
        2130969008,
        2130969545,
        2130969624,
        2130970015,
        2130970016,
        2130970017
    };

    public static final int[] styleableAttrsGroupB4 = new int[] {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969250,
        2130969262,
        2130969263,
        2130969270,
        2130969271,
        2130969276
    };

    public static final int[] styleableAttrsGroupM4 = new int[] {
        16843237,
        2130968754,
        2130968779,
        2130968781,
        2130968782,
        2130968783,
        2130968784,
        2130969640,
        2130969666,
        2130969674,
        2130969738,
        2130969747,
        2130969748
    };

    /**
     * Eleven elements. Both values of styleableAttrsK5, 2130968742 and 2130969983, are among them,
     * so every element of K5 is also an element here.
     */
    public static final int[] styleableAttrsGroupX4 = new int[] {
        16843015,
        2130968732,
        2130968734,
        2130968736,
        2130968737,
        2130968742,
        2130968770,
        2130968786,
        2130969087,
        2130969094,
        2130969983
    };

    public static final int[] styleableAttrsI5 = new int[] {
        2130969739,
        2130969740
    };

    public static final int[] styleableAttrsJ5 = new int[] {
        2130969030,
        2130969035,
        2130969036,
        2130969038,
        2130969291
    };

    public static final int[] styleableAttrsK5 = new int[] {
        2130968742,
        2130969983
    };

    /**
     * Two values, 2130969666 and 2130969674, that occur together in many arrays, among them
     * styleableAttrsJ0, styleableAttrsK0, styleableAttrsGroupP0 and styleableAttrsM6.
     */
    public static final int[] styleableAttrsN5 = new int[] {
        2130969666,
        2130969674
    };

    public static final int[] styleableAttrsQ5 = new int[] {
        2130969879,
        2130969880,
        2130969881,
        2130969882,
        2130969936,
        2130969937,
        2130969938
    };

    public static final int[] styleableAttrsR5 = new int[] {
        16843958,
        16844159,
        2130969383
    };

    /**
     * Same length and last two values as styleableAttrsR5. Only the first element differs:
     * 16842804 here, 16843958 there.
     */
    public static final int[] styleableAttrsV5 = new int[] {
        16842804,
        16844159,
        2130969383
    };

    public static final int[] styleableAttrsZ5 = new int[] {
        2130968666,
        2130968830,
        2130969281
    };

    public static final int[] styleableAttrsGroupA5 = new int[] {
        2130969403,
        2130969405,
        2130969538,
        2130969756,
        2130969904
    };

    public static final int[] styleableAttrsGroupG5 = new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * 23 elements, 13 of them in the lower band. It holds five of the six values of
     * styleableAttrsGroupG5 but not 16843232. It jumps from 16843231 to 16843233, so G5 is not a
     * subset of this array.
     */
    public static final int[] styleableAttrsGroupH5 = new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968613,
        2130968631,
        2130968947,
        2130969220,
        2130969221,
        2130969548,
        2130969682,
        2130969926
    };

    public static final int[] styleableAttrsGroupI5 = new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969612,
        2130969749
    };

    public static final int[] styleableAttrsGroupJ5 = new int[] {
        2130969482,
        2130969483,
        2130969484,
        2130969485,
        2130969486,
        2130969487
    };

    public static final int[] styleableAttrsGroupK5 = new int[] {
        2130968635,
        2130968638,
        2130969043,
        2130969527,
        2130969529,
        2130969579,
        2130969617,
        2130969618,
        2130969619,
        2130969947
    };

    public static final int[] styleableAttrsGroupL5 = new int[] {
        2130969552,
        2130969555
    };

    public static final int[] styleableAttrsGroupM5 = new int[] {
        2130968641,
        2130968991,
        2130969297,
        2130969488,
        2130969528,
        2130969690
    };

    public static final int[] styleableAttrsGroupN5 = new int[] {
        2130969009,
        2130969298
    };

    public static final int[] styleableAttrsGroupO5 = new int[] {
        2130969806,
        2130969807,
        2130969808
    };

    public static final int[] styleableAttrsGroupP5 = new int[] {
        16843093,
        16843097,
        16843173,
        2130969408,
        2130969666
    };

    public static final int[] styleableAttrsGroupQ5 = new int[] {
        2130968614,
        2130968666,
        2130969066,
        2130969248,
        2130969249,
        2130969254,
        2130969255,
        2130969259,
        2130969260,
        2130969261,
        2130969273,
        2130969274,
        2130969275,
        2130969276,
        2130969286,
        2130969472
    };

    public static final int[] styleableAttrsGroupR5 = new int[] {
        2130969193,
        2130969257,
        2130969474,
        2130969563,
        2130969568,
        2130969570,
        2130969666,
        2130969674
    };

    /**
     * 36 elements: four lower-band values, then 32 upper-band ones. 2130969261 to 2130969268 form
     * a gap-free run of eight values inside it.
     */
    public static final int[] styleableAttrsGroupS5 = new int[] {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968710,
        2130969035,
        2130969036,
        2130969054,
        2130969066,
        2130969193,
        2130969249,
        2130969251,
        2130969253,
        2130969254,
        2130969255,
        2130969256,
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266,
        2130969267,
        2130969268,
        2130969272,
        2130969274,
        2130969276,
        2130969277,
        2130969472,
        2130969666,
        2130969674,
        2130969750,
        2130969751,
        2130969752,
        2130969753,
        2130969927
    };

    public static final int[] styleableAttrsGroupT5 = new int[] {
        2130968827,
        2130969805
    };

    public static final int[] styleableAttrsGroupU5 = new int[] {
        2130968647,
        2130969040,
        2130969041,
        2130969042,
        2130969382,
        2130969460,
        2130969469,
        2130969534,
        2130969543,
        2130969557,
        2130969641,
        2130969719,
        2130969720,
        2130969721,
        2130969722,
        2130969723,
        2130969928,
        2130969929,
        2130969930
    };

    public static final int[] styleableAttrsGroupV5 = new int[] {
        16843126,
        16843465,
        2130969560
    };

    public static final int[] styleableAttrsGroupW5 = new int[] {
        2130969735
    };

    /**
     * Five elements. It contains 2130969340, the one value in the 2130969306 to 2130969351 stretch
     * that styleableAttrsX3 leaves out.
     */
    public static final int[] styleableAttrsGroupX5 = new int[] {
        16842972,
        16843551,
        2130969340,
        2130969528,
        2130969994
    };

    public static final int[] styleableAttrsGroupY5 = new int[] {
        2130969441
    };

    public static final int[] styleableAttrsA6 = new int[] {
        2130969479,
        2130969986
    };

    public static final int[] styleableAttrsB6 = new int[] {
        2130969562,
        2130969569
    };

    public static final int[] styleableAttrsC6 = new int[] {
        16842948,
        16842987,
        16842993,
        2130969125,
        2130969126,
        2130969127,
        2130969128,
        2130969129,
        2130969299,
        2130969639,
        2130969710,
        2130969726
    };

    public static final int[] styleableAttrsE6 = new int[] {
        2130969242
    };

    public static final int[] styleableAttrsF6 = new int[] {
        2130968696
    };

    public static final int[] styleableAttrsH6 = new int[] {
        16842804,
        16843087,
        16843088,
        2130968666,
        2130969010,
        2130969012,
        2130969066,
        2130969183,
        2130969201,
        2130969538,
        2130969747,
        2130969748,
        2130969902
    };

    /**
     * 29 elements, seven of them in the lower band. 2130969651, 2130969652 and 2130969653 are
     * consecutive, and 2130969995 is its largest value.
     */
    public static final int[] styleableAttrsI6 = new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968636,
        2130968637,
        2130968649,
        2130968656,
        2130968666,
        2130968832,
        2130968937,
        2130969011,
        2130969189,
        2130969193,
        2130969201,
        2130969222,
        2130969296,
        2130969620,
        2130969621,
        2130969651,
        2130969652,
        2130969653,
        2130969754,
        2130969763,
        2130969982,
        2130969995
    };

    /**
     * Ten upper-band values: 2130968966 to 2130968970, then 2130968972 to 2130968976. 2130968971
     * is skipped here and appears instead in styleableAttrsGroupR3.
     */
    public static final int[] styleableAttrsJ6 = new int[] {
        2130968966,
        2130968967,
        2130968968,
        2130968969,
        2130968970,
        2130968972,
        2130968973,
        2130968974,
        2130968975,
        2130968976
    };

    public static final int[] styleableAttrsU6 = new int[] {
        2130968954,
        2130968955,
        2130968956,
        2130968957,
        2130968958,
        2130968959,
        2130968960,
        2130969666,
        2130969674,
        2130969747,
        2130969748
    };

    public static final int[] styleableAttrsGroupE6 = new int[] {
        16843039,
        16843040,
        16843840,
        2130968666,
        2130968691,
        2130968965,
        2130969666,
        2130969674
    };

    /**
     * 30 elements, five lower-band and 25 upper-band. Its last value, 2130969941, is also the last
     * of styleableAttrsGroupA3.
     */
    public static final int[] styleableAttrsK6 = new int[] {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969191,
        2130969192,
        2130969284,
        2130969285,
        2130969480,
        2130969876,
        2130969877,
        2130969878,
        2130969883,
        2130969884,
        2130969885,
        2130969889,
        2130969890,
        2130969891,
        2130969892,
        2130969893,
        2130969897,
        2130969898,
        2130969899,
        2130969932,
        2130969933,
        2130969934,
        2130969939,
        2130969940,
        2130969941
    };

    public static final int[] styleableAttrsL6 = new int[] {
        2130969707,
        2130969708,
        2130969709
    };

    public static final int[] styleableAttrsM6 = new int[] {
        16843039,
        2130968612,
        2130968639,
        2130968663,
        2130968666,
        2130968667,
        2130969066,
        2130969461,
        2130969666,
        2130969674
    };

    public static final int[] styleableAttrsGroupX6 = new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969596
    };

    public static final int[] styleableAttrsY6 = new int[] {
        16842960,
        2130968945
    };

    /**
     * Same six values, in the same order, as styleableAttrsH. The two are distinct arrays, so
     * comparing them needs java.util.Arrays.equals rather than ==.
     */
    public static final int[] styleableAttrsZ6 = new int[] {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] styleableAttrsA7 = new int[] {
        16843161
    };

    public static final int[] styleableAttrsB7 = new int[] {
        2130969013
    };

    public static final int[] styleableAttrsC7 = new int[] {
        16843044,
        16843045,
        16843074,
        2130969692,
        2130969718,
        2130969768,
        2130969769,
        2130969773,
        2130969886,
        2130969887,
        2130969888,
        2130969931,
        2130969943,
        2130969944
    };

    public static final int[] styleableAttrsD7 = new int[] {
        2130969983
    };

    public static final int[] styleableAttrsE7 = new int[] {
        16842754,
        16842994,
        16843087
    };

    /**
     * 27 upper-band values from 2130969776 to 2130969804. That span covers 29 numbers, and
     * 2130969798 and 2130969801 are the two left out, giving 29 - 2 = 27.
     */
    public static final int[] styleableAttrsF7 = new int[] {
        2130969776,
        2130969777,
        2130969778,
        2130969779,
        2130969780,
        2130969781,
        2130969782,
        2130969783,
        2130969784,
        2130969785,
        2130969786,
        2130969787,
        2130969788,
        2130969789,
        2130969790,
        2130969791,
        2130969792,
        2130969793,
        2130969794,
        2130969795,
        2130969796,
        2130969797,
        2130969799,
        2130969800,
        2130969802,
        2130969803,
        2130969804
    };

    public static final int[] styleableAttrsGroupH7 = new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969171,
        2130969180,
        2130969809,
        2130969864
    };

    public static final int[] styleableAttrsGroupV7 = new int[] {
        2130969859
    };

    /**
     * 74 elements: seven lower-band values, then 67 upper-band ones. The pair 2130969666 and
     * 2130969674 appears here as in styleableAttrsN5.
     */
    public static final int[] styleableAttrsGroupX7 = new int[] {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        16843095,
        16843098,
        2130968715,
        2130968716,
        2130968717,
        2130968718,
        2130968719,
        2130968720,
        2130968721,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968977,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968992,
        2130968993,
        2130969074,
        2130969075,
        2130969076,
        2130969077,
        2130969078,
        2130969079,
        2130969080,
        2130969081,
        2130969088,
        2130969089,
        2130969090,
        2130969091,
        2130969092,
        2130969093,
        2130969095,
        2130969096,
        2130969099,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969574,
        2130969575,
        2130969576,
        2130969577,
        2130969578,
        2130969589,
        2130969590,
        2130969591,
        2130969609,
        2130969610,
        2130969611,
        2130969666,
        2130969674,
        2130969728,
        2130969729,
        2130969730,
        2130969731,
        2130969732,
        2130969733,
        2130969734,
        2130969760,
        2130969761,
        2130969762
    };

    public static final int[] styleableAttrsS9 = new int[] {
        16842804,
        2130969082,
        2130969083
    };

    public static final int[] styleableAttrsW9 = new int[] {
        16842927,
        16843072,
        2130968733,
        2130968840,
        2130968841,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130969402,
        2130969404,
        2130969462,
        2130969472,
        2130969536,
        2130969537,
        2130969596,
        2130969755,
        2130969757,
        2130969758,
        2130969903,
        2130969907,
        2130969908,
        2130969909,
        2130969910,
        2130969911,
        2130969912,
        2130969914,
        2130969915
    };

    public static final int[] styleableAttrsX9 = new int[] {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968666,
        2130969688
    };

    /**
     * Twelve elements: the lower-band run 16843552 to 16843560, then 16843770, 16843840 and one
     * upper-band value. styleableAttrsS3 has the same lower-band run but also starts one lower, at
     * 16843551.
     */
    public static final int[] styleableAttrsY9 = new int[] {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969945
    };

    public static final int[] styleableAttrsZ9 = new int[] {
        16842960,
        2130968655,
        2130968941,
        2130968942,
        2130969060,
        2130969298,
        2130969525,
        2130969579,
        2130969727,
        2130969946,
        2130969948
    };

    public static final int[] styleableAttrsGroupA9 = new int[] {
        2130968945,
        2130969633,
        2130969634,
        2130969635,
        2130969636
    };

    /**
     * Five elements. Its first, 16842752, is the smallest value in the class, so in a merged
     * ascending list of every array it would come first.
     */
    public static final int[] styleableAttrsGroupB9 = new int[] {
        16842752,
        16842970,
        2130969564,
        2130969567,
        2130969874
    };

    public static final int[] styleableAttrsGroupC9 = new int[] {
        16842964,
        2130968666,
        2130968667
    };

    /**
     * One element, 16842948. It is also the first element of styleableAttrsY2, styleableAttrsZ2,
     * styleableAttrsGroupB2, styleableAttrsX3 and styleableAttrsC6.
     */
    public static final int[] styleableAttrsGroupD9 = new int[] {
        16842948
    };

    /**
     * Three lower-band values with no upper-band tail. 16842994 and 16842995 are consecutive, and
     * 16842960 also opens styleableAttrsI, styleableAttrsY6 and styleableAttrsZ9.
     */
    public static final int[] styleableAttrsGroupE9 = new int[] {
        16842960,
        16842994,
        16842995
    };
}
