/*
 * Holds one row of report text in six String fields; nothing is checked, and an unset field reads
 * as null.
 */
package com.TorleNex.rssolutions.data;

public class ReportPojo {
    /**
     * What a field means depends on the binding: the summary adapter reads In1, Out1, Status and
     * HoursWorks as counts, and the detail adapter shows EmpCode and EmployeeName as date and
     * status.
     */
    private String EmpCode, EmployeeName, In1, Out1, Status, HoursWorks;

    public String getEmpCode() { return EmpCode; }
    public void setEmpCode(String empCode) { EmpCode = empCode; }
    public String getEmployeeName() { return EmployeeName; }
    public void setEmployeeName(String employeeName) { EmployeeName = employeeName; }
    public String getIn1() { return In1; }
    public void setIn1(String in1) { In1 = in1; }
    public String getOut1() { return Out1; }
    public void setOut1(String out1) { Out1 = out1; }
    public String getStatus() { return Status; }
    public void setStatus(String status) { Status = status; }
    public String getHoursWorks() { return HoursWorks; }
    public void setHoursWorks(String hoursWorks) { HoursWorks = hoursWorks; }
}
