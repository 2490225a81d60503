panel2|PanelWrapper|root|
label7|LabelWrapper|panel2|☎
label4|LabelWrapper|panel2|ورود با شماره همراه
label1|LabelWrapper|root|شماره همراه خود را وارد کنید تا کد تایید برایتان پیامک شود
panel1|PanelWrapper|root|||#FFE3F2FD
label2|LabelWrapper|panel1|☎
edittext1|EditTextWrapper|panel1|
button1|ButtonWrapper|root|ارسال کد
label3|LabelWrapper|root|شماره را با 09 وارد کنید
panel3|PanelWrapper|root|||#FFE3F2FD
label5|LabelWrapper|panel3|✉
edittext2|EditTextWrapper|panel3|
button2|ButtonWrapper|root|تایید کد
label6|LabelWrapper|root|کد پیامک شده را وارد کنید
